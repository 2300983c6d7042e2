/*
 * Lists the classes, with their subject and duration codes, that one course has in one academic
 * year. A shared instance opens a connection on each call.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/** The classes of the subjects (CSE.T_TURMA). */
public class TurmaOracleHome extends DaoHome<TurmaData> {

	/**
	 * There is no ORDER BY, so the list comes in whatever order the database returns; sort it if
	 * order matters.
	 */
	private static final String Q_FIND_BY_CURSO_LECTIVO = "SELECT CD_DISCIP AS CdDiscip, CD_DURACAO AS CdDuracao, CD_TURMA AS CdTurma "
			+ "FROM CSE.T_TURMA WHERE CD_CURSO = ? AND CD_LECTIVO = ?";

	private static final TurmaOracleHome instance = new TurmaOracleHome();

	public static TurmaOracleHome getHome() {
		return instance;
	}

	/** The classes a course offers in a year. */
	public ArrayList<TurmaData> findByCursoLectivo(Integer codCurso, String cdLectivo) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_CURSO_LECTIVO)) {
			// Course first, then year, as in the WHERE clause.
			stat.setInt(1, codCurso);
			stat.setString(2, cdLectivo);
			return curListRowsData(stat.executeQuery(), TurmaData.class);
		}
	}
}
