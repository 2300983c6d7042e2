package pt.bratevex.siges.users;

import java.sql.SQLException;

import model.csd.dao.DocenteOracleHome;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.siges.SIGESException;

/**
 * The signed-in user seen as a teacher: the teacher's code when CSD.T_DOCENTES holds the user's
 * staff number (detail cd_funcionario); null when it doesn't.
 */
public class DocenteUser {

	private final IDIFUser user;

	public DocenteUser(IDIFUser user) {
		this.user = user;
	}

	public String getDocente() throws SIGESException {
		String cdFuncionario = user == null ? null : user.getUserDetail("cd_funcionario");
		try {
			return cdFuncionario == null ? null : DocenteOracleHome.getHome().findById(cdFuncionario);
		} catch (SQLException e) {
			throw new SIGESException("Teacher record of " + cdFuncionario, e);
		}
	}
}
