package tasks;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

/** Framework stand-in: a task's view of the signed-in user (null user: not signed in). */
public class DIFUser {

	private final IDIFUser user;

	public DIFUser(IDIFUser user) {
		this.user = user;
	}

	public String getUserDetail(String key) {
		return user == null ? null : user.getUserDetail(key);
	}
}
