/*
 * Counts and pages the class groups, with course code and name, that are tied to a teacher's
 * lessons in one year and institution. query builds the shared SQL from the timetable kind, and
 * bind fills its three parameters. countByDocenteHorario and findByDocenteHorario both wrap that
 * SQL, so a count and a page use the same filter.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;
import util.sql.OrderByClause;

/**
 * Class groups (turmas \u00fanicas, CSE.T_TURMAS_TURDIS) in which a teacher has lessons in an
 * institution's timetable of a year: the reference timetable ("R") or the weekly one (otherwise).
 */
public class TurmaUnicaOracleHome extends DaoHome<TurmaUnicaData> {

	/** Binds: year, institution, teacher. %s is the lessons table. */
	private static final String Q_BY_DOCENTE_HORARIO = "SELECT DISTINCT TD.TURMA_UNICA AS TurmaUnica, TD.CD_CURSO AS CodCurso, CUR.NM_CURSO AS NmCurso "
			+ "FROM CSE.T_TURMAS_TURDIS TD, CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = TD.CD_CURSO AND TD.CD_LECTIVO = ? "
			+ "AND (TD.CD_DISCIP, TD.TURMA) IN (SELECT D.CD_DISCIP, D.CD_TURMA FROM %s D, CSH.T_CONFIGURACAO_HORARIO C "
			+ "WHERE C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA AND C.CD_INSTITUICAO = ? AND D.CD_LECTIVO = TD.CD_LECTIVO AND D.CD_DOCENTE = ?)";

	private static final TurmaUnicaOracleHome instance = new TurmaUnicaOracleHome();

	public static TurmaUnicaOracleHome getHome() {
		return instance;
	}

	private static String query(String tipoHorario) {
		// Only the exact string "R" picks the reference table. Null or any other value picks the
		// weekly lessons table.
		return String.format(Q_BY_DOCENTE_HORARIO, "R".equals(tipoHorario) ? "CSH.T_DETALHE_HORARIO_REF" : "CSH.T_DETALHE_AULA");
	}

	private static void bind(PreparedStatement stat, Integer codInstituicao, String cdLectivo, Integer codDocente) throws SQLException {
		// The SQL text fixes this order: the outer year comes first, then the institution and
		// teacher inside the subquery. That is why the paging binds must follow as 4 and 5.
		stat.setString(1, cdLectivo);
		stat.setInt(2, codInstituicao);
		stat.setInt(3, codDocente);
	}

	public long countByDocenteHorario(Integer codInstituicao, String cdLectivo, Integer codDocente, String tipoHorario) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection();
				PreparedStatement stat = conn.prepareStatement("SELECT COUNT(*) FROM (" + query(tipoHorario) + ")")) {
			bind(stat, codInstituicao, cdLectivo, codDocente);
			ResultSet resSet = stat.executeQuery();
			// COUNT(*) always yields exactly one row, so next() is not checked.
			resSet.next();
			return resSet.getLong(1);
		}
	}

	/** The page of the list that orderBy names, in its order. */
	public ArrayList<TurmaUnicaData> findByDocenteHorario(Integer codInstituicao, String cdLectivo, Integer codDocente, String tipoHorario,
			OrderByClause orderBy) throws SQLException {
		// ROWNUM is numbered after the inner ORDER BY, so the window follows the chosen order. For
		// example, with first row 11 and last row 20, BETWEEN keeps rows 11 to 20 inclusive, which
		// is ten rows.
		String paged = "SELECT * FROM (SELECT Q.*, ROWNUM AS RN FROM (" + query(tipoHorario) + orderBy.getOrderBy()
				+ ") Q) WHERE RN BETWEEN ? AND ?";
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(paged)) {
			bind(stat, codInstituicao, cdLectivo, codDocente);
			stat.setInt(4, orderBy.getPagerQuery().getFirstRow());
			stat.setInt(5, orderBy.getPagerQuery().getLastRow());
			return curListRowsData(stat.executeQuery(), TurmaUnicaData.class);
		}
	}
}
