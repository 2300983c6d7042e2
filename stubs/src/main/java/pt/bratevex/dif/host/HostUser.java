package pt.bratevex.dif.host;

import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

/** Sign-in stand-in: a user read from conf/users.properties. */
public class HostUser implements IDIFUser {

	private final String nick;

	private final Set<String> groupIDs;

	private final Map<String, String> details;

	public HostUser(String nick, Set<String> groupIDs, Map<String, String> details) {
		this.nick = nick;
		this.groupIDs = groupIDs;
		this.details = details;
	}

	public String getNick() {
		return nick;
	}

	public Set<String> getGroupIDs() {
		return groupIDs;
	}

	public String getUserDetail(String key) {
		return details.get(key);
	}

	public Map<String, String> getDetails() {
		return details;
	}
}
