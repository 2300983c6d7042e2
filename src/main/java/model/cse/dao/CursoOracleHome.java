/*
 * Reads one course from CSE.T_CURSOS, together with its institution and degree descriptions, and
 * maps the row onto CursoData through the inherited curRowData.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/**
 * Courses (CSE.T_CURSOS), with their institution and degree.
 */
public class CursoOracleHome extends DaoHome<CursoData> {

	/**
	 * DS_GRAU fills both CdGrau1Form and CdGrauForm. The LEFT JOINs keep a course whose
	 * institution or degree row is missing, and those descriptions are then null.
	 */
	private static final String Q_FIND_BY_ID = "SELECT C.CD_CURSO AS CdCurso, C.NM_CURSO AS NmCurso, C.CD_INSTITUIC AS CdInstituic, I.DS_INSTITUIC AS DsInstituic, "
			+ "C.CD_GRAU AS CdGrau1, G.DS_GRAU AS CdGrau1Form, G.DS_GRAU AS CdGrauForm, C.CD_TAB_PRE AS CdTabPre FROM CSE.T_CURSOS C "
			+ "LEFT JOIN SIGES.T_TBINSTITUIC I ON I.CD_INSTITUIC = C.CD_INSTITUIC LEFT JOIN CSE.T_TBGRAUS_CURSO G ON G.CD_GRAU = C.CD_GRAU WHERE C.CD_CURSO = ?";

	private static final CursoOracleHome instance = new CursoOracleHome();

	public static CursoOracleHome getHome() {
		return instance;
	}

	/** The course, or null. */
	public CursoData findById(Integer codCurso) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			// setInt unboxes, so a null code throws NullPointerException.
			stat.setInt(1, codCurso);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, CursoData.class) : null;
		}
	}
}
