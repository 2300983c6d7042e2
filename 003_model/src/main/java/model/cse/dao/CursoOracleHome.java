package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/**
 * Courses (CSE.T_CURSOS).
 */
public class CursoOracleHome extends DaoHome<CursoData> {

	private static final String Q_FIND_BY_ID = "SELECT CD_CURSO AS CdCurso, NM_CURSO AS NmCurso, CD_TAB_PRE AS CdTabPre FROM CSE.T_CURSOS WHERE CD_CURSO = ?";

	private static final CursoOracleHome instance = new CursoOracleHome();

	public static CursoOracleHome getHome() {
		return instance;
	}

	/** The course, or null. */
	public CursoData findById(Integer codCurso) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			stat.setInt(1, codCurso);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, CursoData.class) : null;
		}
	}
}
