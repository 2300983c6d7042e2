/*
 * Implements DisciplinaHome with a single working finder. findDisciplinaById opens a connection
 * from SigesNetDataUtil, runs one parameterised query on CSE.T_TBDISCIP and maps the first row
 * through the inherited curRowData. Every other finder and counter throws
 * UnsupportedOperationException at once, without opening a connection or reading its arguments. A
 * caller that reaches one of them therefore gets a runtime failure rather than an empty result.
 * One instance is handed out by getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

/**
 * Disciplines (CSE.T_TBDISCIP): the one finder this program runs, a discipline by its code.
 */
public class DisciplinaOracleHome extends DisciplinaHome {

	/**
	 * DS_DISCIP is aliased to CdDiscipForm, so the description text ends up in the formatted-code
	 * property; no other column is read.
	 */
	private static final String Q_FIND_BY_ID = "SELECT DS_DISCIP AS CdDiscipForm FROM CSE.T_TBDISCIP WHERE CD_DISCIP = ?";

	private static final DisciplinaOracleHome instance = new DisciplinaOracleHome();

	public static DisciplinaOracleHome getHome() {
		return instance;
	}

	/** The discipline, or null. */
	@Override
	public DisciplinaData findDisciplinaById(Long cdDiscip) throws SQLException {
		// Try-with-resources closes the connection and the statement whether the query returns a
		// row, finds nothing or throws; the result set closes with its statement.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_BY_ID)) {
			// setLong unboxes, so a null Long throws NullPointerException;
			// CSEFactory.getDisciplina passes a boxed primitive and cannot send null.
			stat.setLong(1, cdDiscip);
			ResultSet resSet = stat.executeQuery();
			// Returns null when no row matches and ignores any row after the first.
			return resSet.next() ? curRowData(resSet, DATA_OBJECT_CLASS) : null;
		}
	}

	/**
	 * Throws UnsupportedOperationException for any arguments, including nulls, so none of the
	 * declared SQLException cases can arise.
	 */
	public DisciplinaData findDisciplinaRamo(Integer cdCurso, Integer cdTurma, Integer cdAnoAgravamento, Long cdDiscip) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public String findDescricaoDisciplina(Integer cdDiscip) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findDisciplinas(Long cdAluno, Integer cdCurso, Integer cdPlano, String cdAnoAgravamento) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findDisciplinaByDescricao(String dsDisciplina, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	/**
	 * The findByCursoAndAluno overloads differ in parameter order and count, for example (Integer,
	 * Long, ...) against (Long, Integer, ...), so the compiler picks one by the argument types in
	 * order; each of them throws.
	 */
	public ArrayList<DisciplinaData> findByCursoAndAluno(Integer cdCurso, Long cdAluno, String cdLectivo, String cdPlano, Integer cdRamo, Integer cdDiscip, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findByCursoAndAluno(Long cdAluno, Integer cdCurso, String cdLectivo, String cdPlano, Integer cdRamo, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findByCursoAndAluno(Integer cdCurso, Long cdAluno, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	/**
	 * The three findByDocente overloads likewise throw, whichever one is chosen.
	 */
	public ArrayList<DisciplinaData> findByDocente(Integer cdCurso, String cdPlano, String cdLectivoMin, Integer cdRamo, String cdAsCur, Integer cdTurma, String dtSelected, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findByDocente(Integer cdCurso, String cdPlano, String cdLectivoMin, Integer cdRamo, String cdAsCur, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findByDocente(Integer cdCurso, String cdPlano, String cdLectivoMin, String cdAsCur) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findDisciplinasByTurmaAluno(Integer cdCurso, Long cdAluno, String cdLectivoMax, String[] cdTurmas, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	/**
	 * countDisciplinas has three overloads here; each throws instead of returning a count, so a
	 * caller never receives 0 from them.
	 */
	public long countDisciplinas(Integer cdCurso, Long cdAluno, String cdPlano, String cdAsCur, Integer cdTurma, Integer cdDisciplina) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinas(Integer cdCurso, String cdPlano, String cdLectivoMin, Integer cdRamo, String cdAsCur, Integer cdTurma, String cdDisciplina) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	/**
	 * The filter-based finder and counter throw before the filter is read, so a null filter fails
	 * in the same way as a filled one.
	 */
	public ArrayList<DisciplinaData> findDisciplinasByFilter(DisciplinaDataFilter filter, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinasByFilter(DisciplinaDataFilter filter) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinasByDescricao(String dsDisciplina) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String dsDisciplina) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String dsDisciplina, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	/**
	 * The timetable finders and counters for students and teachers also throw, down to
	 * countDisciplinasHorarioDocente at the end of the class.
	 */
	public ArrayList<DisciplinaData> findDisciplinasHorarioAluno(Integer cdCursoClause, Long cdAlunoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinasHorarioAluno(Integer cdCursoClause, Long cdAlunoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinas(Long cdAluno, Integer cdCursoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findByCursoAndAluno(Long cdAluno, Integer cdCursoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public ArrayList<DisciplinaData> findDisciplinasHorarioDocente(Integer cdCursoClause, String cdDocente, String cdAno, Integer cdRamoClause, String cdPlanoClause, Integer cdDiscipClause, String cdPeriodo, OrderByClause orderBy) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }

	public long countDisciplinasHorarioDocente(Integer cdCursoClause, String cdDocente, String cdAno, Integer cdRamoClause, String cdPlanoClause, Integer cdDiscipClause, String cdPeriodo) throws SQLException { throw new UnsupportedOperationException("not used by this program"); }
}
