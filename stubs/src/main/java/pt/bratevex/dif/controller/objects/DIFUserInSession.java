package pt.bratevex.dif.controller.objects;

import java.util.Set;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

/** Framework stand-in: a user signed into a session. */
public class DIFUserInSession implements IDIFUser {

	private final IDIFUser user;

	private final String password;

	public DIFUserInSession(IDIFUser user, String password) {
		this.user = user;
		this.password = password;
	}

	public String getNick() {
		return user.getNick();
	}

	public Set<String> getGroupIDs() {
		return user.getGroupIDs();
	}

	public String getUserDetail(String key) {
		return user.getUserDetail(key);
	}

	public String getPassword() {
		return password;
	}
}
