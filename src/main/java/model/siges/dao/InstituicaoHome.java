/*
 * Declares, over DaoHome<InstituicaoData>, the lookups of institutions: by a student's, a single
 * class's, a teacher's or a subject's timetable, by class, and for all institutions or those with
 * timetables. Implementations such as InstituicaoOracleHome supply the SQL. List finders return
 * ArrayLists, and single lookups return one InstituicaoData.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

/**
 * DAO over InstituicaoData; InstituicaoOracleHome holds the queries.
 */
public abstract class InstituicaoHome extends DaoHome<InstituicaoData> {

	/**
	 * The bean class, shared with subclasses as a protected constant.
	 */
	protected static final Class<InstituicaoData> DATA_OBJECT_CLASS = InstituicaoData.class;

	public abstract ArrayList<InstituicaoData> findByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario) throws SQLException;

	public abstract ArrayList<InstituicaoData> findByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException;

	public abstract ArrayList<InstituicaoData> findByHorarioDocente(Integer codDocente, String tipoHorario) throws SQLException;

	public abstract ArrayList<InstituicaoData> findByHorarioDisciplina(Long codDiscip, String tipoHorario) throws SQLException;

	public abstract int countInstituicaoWithHorarios() throws SQLException;

	public abstract ArrayList<InstituicaoData> findAll() throws SQLException;

	public abstract ArrayList<InstituicaoData> findAllByHorarios() throws SQLException;

	public abstract InstituicaoData findDefaultInstituicaoByHorarios() throws SQLException;

	public abstract InstituicaoData findInstituicaoById(Integer codInstituic) throws SQLException;

	public abstract ArrayList<InstituicaoData> findInstituicoesComHorario() throws SQLException;

	public abstract ArrayList<InstituicaoData> findByTurma(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;
}
