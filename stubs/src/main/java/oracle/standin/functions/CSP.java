package oracle.standin.functions;

import java.sql.Connection;
import java.sql.SQLException;

/** Oracle stand-in: the CSP schema's PL/SQL package functions (staff), computed from the CSP tables. */
public class CSP {

	/** p_manu_csp.devolve_nm_func_int(cd_funcionario): the staff member's name. */
	public static String P_MANU_CSP_DEVOLVE_NM_FUNC_INT(Connection connection, Long cdFuncionario) throws SQLException {
		return Lookup.value(connection, "SELECT NM_FUNCIONARIO FROM CSP.T_FUNCIONARIOS WHERE CD_FUNCIONARIO = ?", cdFuncionario);
	}
}
