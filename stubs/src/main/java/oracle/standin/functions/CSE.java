package oracle.standin.functions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Oracle stand-in: the CSE schema's PL/SQL package functions, computed from their arguments and the tables. */
public class CSE {

	/** p_manu_cse.devolve_nm_plano(curso, plano): the plan's name. */
	public static String P_MANU_CSE_DEVOLVE_NM_PLANO(Connection conn, Long cdCurso, Long cdPlano) throws SQLException {
		return first(conn, "SELECT NM_PLANO FROM CSE.T_PLANOS WHERE CD_CURSO = ? AND CD_PLANO = ?", cdCurso, cdPlano);
	}

	/** p_manu_cse.devolve_nm_ramo(curso, plano, ramo): the branch's name. */
	public static String P_MANU_CSE_DEVOLVE_NM_RAMO(Connection conn, Long cdCurso, Long cdPlano, Long cdRamo) throws SQLException {
		return first(conn, "SELECT NM_RAMO FROM CSE.T_RAMOS WHERE CD_CURSO = ? AND CD_PLANO = ? AND CD_RAMO = ?", cdCurso, cdPlano, cdRamo);
	}

	/** p_manu_cse.devolve_ds_instituic(instituicao): the institution's name. */
	public static String P_MANU_CSE_DEVOLVE_DS_INSTITUIC(Connection conn, Long cdInstituic) throws SQLException {
		return first(conn, "SELECT DS_INSTITUIC FROM SIGES.T_TBINSTITUIC WHERE CD_INSTITUIC = ?", cdInstituic);
	}

	/** The first column of the first row of a query, or null. */
	static String first(Connection conn, String sql, Object... values) throws SQLException {
		try (PreparedStatement stat = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				stat.setObject(i + 1, values[i]);
			ResultSet rs = stat.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
