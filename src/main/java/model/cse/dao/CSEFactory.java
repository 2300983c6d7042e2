/*
 * Gives callers one place to reach the CSE queries. Each method passes its arguments, apart from
 * lang, to a shared home obtained from getHome and returns that home's result unchanged. The class
 * declares no fields, so the single instance from CSEFactoryHome can be shared. Null handling,
 * missing rows and SQLExceptions are left to the homes.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

import util.sql.OrderByClause;

/**
 * Data-access entry point for the CSE data (years, periods, students, courses, class groups). Each
 * getX hands on to a home's findX.
 */
public class CSEFactory {

	public AnoLectivoData getAnoLectivo(String cdLectivo) throws SQLException {
		return AnoLectivoOracleHome.getHome().findById(cdLectivo);
	}

	/**
	 * Named find rather than get, but it forwards in the same way as the rest.
	 */
	public ArrayList<PeriodoData> findCurrentPeriodoLectivo() throws SQLException {
		return PeriodoOracleHome.getHome().findCurrentPeriodoLectivo();
	}

	public ArrayList<AnoLectivoData> getByInstituicaoWithHorario(Integer codInstituicao, String tipoHorario) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoWithHorario(codInstituicao, tipoHorario);
	}

	public ArrayList<AnoLectivoData> getByInstituicaoDocente(Integer codInstituicao, Integer codDocente, String tipoHorario) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoDocente(codInstituicao, codDocente, tipoHorario);
	}

	public ArrayList<AnoLectivoData> getByInstituicaoTurmaUnica(Integer codInstituicao, Integer codCurso, String turmaUnica, String tipoHorario)
			throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoTurmaUnica(codInstituicao, codCurso, turmaUnica, tipoHorario);
	}

	/**
	 * Only the course code, the student code and the name are filled.
	 */
	public AlunoData getDadosPessoaisAluno(Integer codCurso, Long codAluno) throws SQLException {
		return AlunoOracleHome.getHome().findDadosPessoais(codCurso, codAluno);
	}

	public CursoData getCurso(Integer codCurso) throws SQLException {
		return CursoOracleHome.getHome().findById(codCurso);
	}

	public HistAlunoData getHistAluno(String codLectivo, Integer codCurso, Long codAluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findHistAlunoById(codLectivo, codCurso, codAluno);
	}

	/**
	 * Builds a new OrderByClause for the sort column without touching the database; callers pass
	 * it to finders such as getTurmasUnicasByDocenteHorario.
	 */
	public OrderByClause getNewOrderByClause(int sortColumn) {
		return new OrderByClause(sortColumn);
	}

	public long countTurmasUnicasByDocenteHorario(Integer codInstituicao, String cdLectivo, Integer codDocente, String tipoHorario)
			throws SQLException {
		return TurmaUnicaOracleHome.getHome().countByDocenteHorario(codInstituicao, cdLectivo, codDocente, tipoHorario);
	}

	public ArrayList<TurmaUnicaData> getTurmasUnicasByDocenteHorario(Integer codInstituicao, String cdLectivo, Integer codDocente,
			String tipoHorario, OrderByClause orderBy) throws SQLException {
		return TurmaUnicaOracleHome.getHome().findByDocenteHorario(codInstituicao, cdLectivo, codDocente, tipoHorario, orderBy);
	}

	/**
	 * With sets, the student comes from the dynamic-group query and carries only the course and
	 * student codes; null codes give null rather than an exception.
	 */
	public AlunoData getAluno(Integer codCurso, Long codAluno, DynamicGroupSets sets) throws SQLException {
		return AlunoOracleHome.getHome().findByIdAndSets(codCurso, codAluno, sets);
	}

	public ArrayList<AlunoData> getAlunos(DynamicGroupSets sets) throws SQLException {
		return AlunoOracleHome.getHome().findBySets(sets);
	}

	/**
	 * The primitive long is boxed to the Long that findDisciplinaById takes, so this path can
	 * never pass a null code.
	 */
	public DisciplinaData getDisciplina(long cdDiscip) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinaById(cdDiscip);
	}

	public ArrayList<AnoLectivoData> getAnoLectivos() throws SQLException {
		return AnoLectivoOracleHome.getHome().findAll();
	}

	public AnoLectivoData getLastAnoLectivoWithPropinas(Long codConta) throws SQLException {
		return AnoLectivoOracleHome.getHome().findLastAnoLectivoWithPropinas(codConta);
	}

	/**
	 * Without sets, the full personal-data query runs; a null course or student code throws
	 * NullPointerException when it is bound.
	 */
	public AlunoData getAluno(Integer codCurso, Long codAluno) throws SQLException {
		return AlunoOracleHome.getHome().findAluno(codCurso, codAluno);
	}

	/**
	 * Works like getAluno without sets, and adds the district, county and parish for each of the
	 * three place codes.
	 */
	public AlunoData getAlunoWithDistrConcFreg(Integer codCurso, Long codAluno) throws SQLException {
		return AlunoOracleHome.getHome().findAlunoWithDistrConcFreg(codCurso, codAluno);
	}

	/** The plan, or null (descriptions are kept in one language, so lang is not read). */
	public PlanoData getPlano(int codCurso, int codPlano, String lang) throws SQLException {
		return PlanoOracleHome.getHome().findById(codCurso, codPlano);
	}

	/** The subjects the student is enrolled in in the year (descriptions are kept in one language, so lang is not read). */
	public ArrayList<InscricaoData> getDisciplinasInscritas(Integer codCurso, Long codAluno, String cdLectivo, String lang) throws SQLException {
		return InscricaoOracleHome.getHome().findByAlunoLectivo(codCurso, codAluno, cdLectivo);
	}

	public String getLastLectivo(Integer codCurso, Long codAluno) throws SQLException {
		return AnoLectivoOracleHome.getHome().findLastLectivo(codCurso, codAluno);
	}

	/**
	 * Forwards to findPreviousHistorico with the given year; the choice of the earlier record is
	 * made there.
	 */
	public HistAlunoData getHistAlunoAnterior(String codLectivo, Integer codCurso, Long codAluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findPreviousHistorico(codLectivo, codCurso, codAluno);
	}

	public ArrayList<TurmaData> getTurmas(Integer codCurso, String cdLectivo) throws SQLException {
		return TurmaOracleHome.getHome().findByCursoLectivo(codCurso, cdLectivo);
	}
}
