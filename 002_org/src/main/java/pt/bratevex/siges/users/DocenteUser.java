package pt.bratevex.siges.users;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

/**
 * The signed-in user seen as a teacher. Its teacher record is the staff number (detail
 * cd_funcionario) that the identity store holds for the user; null when there is none.
 */
public class DocenteUser {

	private final IDIFUser user;

	public DocenteUser(IDIFUser user) {
		this.user = user;
	}

	public String getDocente() {
		return user == null ? null : user.getUserDetail("cd_funcionario");
	}
}
