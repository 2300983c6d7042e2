/*
 * Looks up how one plan of one course is organised and returns it as a PlanoData, or null. A
 * shared instance opens a connection on each call.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/** Study plans (CSE.T_PLANOS). */
public class PlanoOracleHome extends DaoHome<PlanoData> {

	private static final String Q_FIND_BY_ID = "SELECT CD_ORG_CURSO AS CdOrgCurso FROM CSE.T_PLANOS WHERE CD_CURSO = ? AND CD_PLANO = ?";

	private static final PlanoOracleHome instance = new PlanoOracleHome();

	public static PlanoOracleHome getHome() {
		return instance;
	}

	/** The plan, or null. */
	public PlanoData findById(int codCurso, int codPlano) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			stat.setInt(1, codCurso);
			stat.setInt(2, codPlano);
			ResultSet resSet = stat.executeQuery();
			// Only the first row is read. With no match the result is null, so callers must check
			// it before reading CdOrgCurso.
			return resSet.next() ? curRowData(resSet, PlanoData.class) : null;
		}
	}
}
