/*
 * An abstract DAO home typed to DisciplinaData, declaring single-row lookups, list queries and
 * counts that a database-specific subclass implements. Most list queries take an OrderByClause,
 * and several counts take the same arguments as a list query minus that ordering. Several names
 * are overloaded with different argument orders and counts, so the arguments' number and types
 * pick the query at compile time.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class DisciplinaHome extends DaoHome<DisciplinaData> {
	/**
	 * Static here, unlike the instance-level tokens in the other homes, so one reference is shared
	 * by every subclass and reachable without an instance.
	 */
	protected static final Class<DisciplinaData> DATA_OBJECT_CLASS = DisciplinaData.class;

	public static final String FIELD_CD_ASCUR = "CdASCur";
	public static final String FIELD_CD_DEPART = "CdDepart";
	public static final String FIELD_CD_DEPART_FORM = "CdDepartForm";
	public static final String FIELD_CD_DISCIP = "CdDiscip";
	public static final String FIELD_CD_DISCIP_FORM = "CdDiscipForm";
	public static final String FIELD_CD_INSTITUIC = "CdInstituic";
	public static final String FIELD_CD_STATUS_FORM = "CdStatusForm";
	public static final String FIELD_DEP_HOMEPAGE = "DepHomepage";
	public static final String FIELD_HAS_FUC = "HasFuc";

	public DisciplinaHome() {
	}

	/*** 			 One Fecthing Methods			***/
	/***-----------------------------------------***/
	public abstract DisciplinaData findDisciplinaRamo(Integer cdCurso, Integer cdTurma, Integer cdAnoAgravamento, Long cdDiscip) throws SQLException;

	/**
	 * cdDiscip is a Long here and in findDisciplinaRamo but an Integer in findDescricaoDisciplina
	 * and findByCursoAndAluno, so callers holding one type must convert.
	 */
	public abstract DisciplinaData findDisciplinaById(Long cdDiscip) throws SQLException;

	public abstract String findDescricaoDisciplina(Integer cdDiscip) throws SQLException;

	/*** 			All Fecthing Methods			***/
	/***-----------------------------------------***/
	@Deprecated
	public abstract ArrayList<DisciplinaData> findDisciplinas(Long cdAluno, Integer cdCurso, Integer cdPlano, String cdAnoAgravamento) throws SQLException;

	/**
	 * Pairs with countDisciplinasByDescricao, which takes the same description without an
	 * ordering.
	 */
	public abstract ArrayList<DisciplinaData> findDisciplinaByDescricao(String dsDisciplina, OrderByClause orderBy) throws SQLException;

	/**
	 * The findByCursoAndAluno overloads take 7, 6, 3 and 8 arguments and swap the leading pair
	 * between Integer cdCurso, Long cdAluno and Long cdAluno, Integer cdCurso; swapping those two
	 * will not compile, but the adjacent String arguments such as cdLectivo and cdPlano get no
	 * such protection.
	 */
	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Integer cdCurso, Long cdAluno, String cdLectivo, String cdPlano, Integer cdRamo, Integer cdDiscip, OrderByClause orderBy)
			throws SQLException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Long cdAluno, Integer cdCurso, String cdLectivo, String cdPlano, Integer cdRamo, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Integer cdCurso, Long cdAluno, OrderByClause orderBy) throws SQLException;

	/**
	 * The findByDocente overloads narrow by dropping trailing filters: this form adds cdTurma and
	 * dtSelected, the next keeps cdRamo, and the last keeps only cdCurso, cdPlano, cdLectivoMin
	 * and cdAsCur with no ordering.
	 */
	public abstract ArrayList<DisciplinaData> findByDocente(Integer cdCurso, String cdPlano, String cdLectivoMin, Integer cdRamo, String cdAsCur, Integer cdTurma, String dtSelected,
			OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByDocente(Integer cdCurso, String cdPlano, String cdLectivoMin, Integer cdRamo, String cdAsCur, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByDocente(Integer cdCurso, String cdPlano, String cdLectivoMin, String cdAsCur) throws SQLException;

	/**
	 * Takes the turma codes as a String array rather than the single value the other methods use.
	 */
	public abstract ArrayList<DisciplinaData> findDisciplinasByTurmaAluno(Integer cdCurso, Long cdAluno, String cdLectivoMax, String[] cdTurmas, OrderByClause orderBy) throws SQLException;

	/*** 			Count Methods						***/
	/***------------------------------------------***/
	public abstract long countDisciplinas(Integer cdCurso, Long cdAluno, String cdPlano, String cdAsCur, Integer cdTurma, Integer cdDisciplina) throws SQLException;

	/**
	 * The two seven-argument countDisciplinas overloads differ only in parameter types; a call
	 * passing untyped null literals in every position matches neither more specifically and fails
	 * to compile as ambiguous, so cast nulls to the intended types.
	 */
	public abstract long countDisciplinas(Integer cdCurso, String cdPlano, String cdLectivoMin, Integer cdRamo, String cdAsCur, Integer cdTurma, String cdDisciplina) throws SQLException;

	/***---------------------------------------------------***/
	/*** 		 	Other Methods						***/
	/***---------------------------------------------------***/
	public abstract ArrayList<DisciplinaData> findDisciplinasByFilter(DisciplinaDataFilter filter, OrderByClause orderBy) throws SQLException;

	/**
	 * Takes the same DisciplinaDataFilter as findDisciplinasByFilter but no OrderByClause, since a
	 * count has no row order.
	 */
	public abstract long countDisciplinasByFilter(DisciplinaDataFilter filter) throws SQLException;

	public abstract long countDisciplinasByDescricao(String dsDisciplina) throws SQLException;

	public abstract long countDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String dsDisciplina) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String dsDisciplina, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinasHorarioAluno(Integer cdCursoClause, Long cdAlunoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause,
			String cdPeriodo, OrderByClause orderBy) throws SQLException;

	public abstract long countDisciplinasHorarioAluno(Integer cdCursoClause, Long cdAlunoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo)
			throws SQLException;

	/**
	 * Its arguments match the eight-argument findByCursoAndAluno minus orderBy, not the
	 * six-argument countDisciplinas that starts with Integer cdCurso.
	 */
	public abstract long countDisciplinas(Long cdAluno, Integer cdCursoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo)
			throws SQLException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Long cdAluno, Integer cdCursoClause, String cdAno, String cdPlanoClause, Integer cdRamoClause, Integer cdDiscipClause, String cdPeriodo,
			OrderByClause orderBy) throws SQLException;

	/**
	 * cdRamoClause comes before cdPlanoClause here and in countDisciplinasHorarioDocente, the
	 * reverse of findDisciplinasHorarioAluno, so a call copied from that method needs the two
	 * reordered.
	 */
	public abstract ArrayList<DisciplinaData> findDisciplinasHorarioDocente(Integer cdCursoClause, String cdDocente, String cdAno, Integer cdRamoClause, String cdPlanoClause, Integer cdDiscipClause,
			String cdPeriodo, OrderByClause orderBy) throws SQLException;

	public abstract long countDisciplinasHorarioDocente(Integer cdCursoClause, String cdDocente, String cdAno, Integer cdRamoClause, String cdPlanoClause, Integer cdDiscipClause, String cdPeriodo)
			throws SQLException;
}
