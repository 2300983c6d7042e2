package tasks;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.host.ConfIdentityManager;

/** Framework stand-in: a task's view of the signed-in user (null user: not signed in). */
public class DIFUser {

	private final IDIFUser user;

	public DIFUser(IDIFUser user) {
		this.user = user;
	}

	public String getUserDetail(String key) {
		return user == null ? null : user.getUserDetail(key);
	}

	/**
	 * The user's number, or null when nobody is signed in. The identity store numbers no users, so
	 * it is made from the nick (never 0).
	 */
	public Long getId() {
		return user == null ? null : Integer.toUnsignedLong(user.getNick().hashCode()) + 1;
	}

	public boolean isUserLogged() {
		return user != null;
	}

	/** The id of the user's main group (the first), or null when it has none in the identity store. */
	public Short getGroupId() {
		return user == null || user.getGroupIDs().isEmpty() ? null : ConfIdentityManager.groupId(user.getGroupIDs().iterator().next());
	}

	/** Whether the user is in the group (conf/users.properties NICK.groups). */
	public boolean hasGroup(String groupId) {
		return user != null && user.getGroupIDs().contains(groupId);
	}

	/** Whether the user is in the group of that number (conf/users.properties group.ID=NAME). */
	public boolean hasGroup(Short groupId) {
		for (String group : user == null ? java.util.Collections.<String> emptySet() : user.getGroupIDs())
			if (groupId.equals(ConfIdentityManager.groupId(group)))
				return true;
		return false;
	}
}
