package pt.bratevex.dif.host;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Framework host stand-in: which services a user may reach. A service is public unless its public
 * access was revoked; then only users in the groups that conf/host.properties grants it
 * (access.SERVICEID=group,...) reach it.
 */
public class HostAccess {

	private static final Set<String> revoked = new HashSet<String>();

	public static synchronized void revokeFromPublic(String serviceID) {
		revoked.add(serviceID.toLowerCase());
	}

	public static synchronized boolean allowed(String serviceID, HostSession session) {
		String id = serviceID.toLowerCase();
		if (!revoked.contains(id))
			return true;
		if (!session.isLogged())
			return false;
		Set<String> granted = new HashSet<String>(Arrays.asList(Conf.host("access." + id, "").split(",")));
		granted.retainAll(session.getUser().getGroupIDs());
		return !granted.isEmpty();
	}
}
