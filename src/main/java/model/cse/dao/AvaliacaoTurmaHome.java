/*
 * An abstract DAO home typed to AvaliacaoTurmaData: it fixes the string field names shared by
 * callers and declares the lookups that a concrete, database-specific subclass must supply. It
 * declares no state of its own besides the data class token, and every lookup may throw
 * SQLException, so callers must handle database failure. Seven lookups return lists of data
 * objects, findAvaliacaoById returns one, and the three getTurmas methods return plain strings.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class AvaliacaoTurmaHome extends DaoHome<AvaliacaoTurmaData> {
	/**
	 * Field-name constants give one spelling for each property key; as compile-time String
	 * constants they are inlined into classes compiled against them, so a changed value reaches
	 * those classes only when they are recompiled.
	 */
	public static final String FIELD_CD_A_S_CUR = "CdAsCur";
	public static final String FIELD_CD_AVALIA = "CdAvalia";
	public static final String FIELD_CD_DISCIP = "CdDiscip";
	public static final String FIELD_CD_DURACAO = "CdDuracao";
	public static final String FIELD_CD_GRU_AVA = "CdGruAva";
	public static final String FIELD_CD_LECTIVO = "CdLectivo";
	public static final String FIELD_CD_LECTIVO_CONFIGURACAO = "CdLectivoConfiguracao";
	public static final String FIELD_CD_TURMA = "CdTurma";
	public static final String FIELD_CD_TURMA_INSCRI_EXAME = "CdTurmaInscriExame";

	public static final String FIELD_CONFIG_ID = "ConfigId";

	public static final String FIELD_DIAS_ANTES_EXAME_FIM = "DiasAntesExameFim";
	public static final String FIELD_DIAS_ANTES_EXAME_INICIO = "DiasAntesExameInicio";

	public static final String FIELD_DS_AVALIA = "DsAvalia";
	public static final String FIELD_DS_DISCIP = "DsDiscip";
	public static final String FIELD_DS_LECTIVO = "DsLectivo";
	public static final String FIELD_DT_EXAME = "DtExame";
	public static final String FIELD_DT_FIM_INSCRI = "DtFimInscri";
	public static final String FIELD_DT_INICIO_INSCRI = "DtInicioInscri";
	public static final String FIELD_ECTS = "Ects";
	public static final String FIELD_NR_PONDERA = "NrPondera";

	public static final String FIELD_TURMAS = "Turmas";

	/**
	 * Instance-level class token for AvaliacaoTurmaData; the configuration home in this package
	 * passes its own such token to curRowData to build a data object from a result row.
	 */
	protected final Class<AvaliacaoTurmaData> DATA_OBJECT_CLASS = AvaliacaoTurmaData.class;

	public AvaliacaoTurmaHome() {

	}

	/**
	 * Identifier arguments are Strings here but Integer or Long in findDisciplinasEpocaInscricao,
	 * getAvaliacoesByDisciplinaTurma and the getTurmasByDiscip methods, so callers must convert
	 * codes to the type each signature expects.
	 */
	public abstract ArrayList<AvaliacaoTurmaData> findAllAvaliacaoByCurso(String cdCurso, String cdPlano, String cdRamo, boolean isActive, String cdLectivoExcluido, String cdDiscipExcluido)
			throws SQLException;

	public abstract AvaliacaoTurmaData findAvaliacaoById(String cdCurso, String cdPlano, String cdRamo, String cdAsCur, String cdDiscip, String cdTurma) throws SQLException;

	public abstract ArrayList<AvaliacaoTurmaData> findAvaliacoesByDisciplina(String cdDiscip, boolean isActive) throws SQLException;

	public abstract ArrayList<AvaliacaoTurmaData> findDisciplinasEpocaInscricao(Integer cdCurso, Long cdAluno, String cdLectivo, Integer cdPlano, Integer cdRamo) throws SQLException;

	public abstract ArrayList<AvaliacaoTurmaData> findEpocasAvaliacaoAvailable(String cdCurso, String cdPlano, String cdDiscipExcluido) throws SQLException;

	public abstract ArrayList<AvaliacaoTurmaData> findEpocasAvaliacaoByCurso(String cdCurso, String cdPlano, String cdAsCur, boolean isActive) throws SQLException;

	public abstract ArrayList<AvaliacaoTurmaData> getAvaliacoesByCursoTurma(String cdCurso, String cdPlano, String cdRamo, String cdTurma, String cdDiscipExcluido,
			String cdLectivoExcluido, String cdAluno) throws SQLException;

	/**
	 * onlyOpen is a primitive boolean, so unlike the boxed identifier arguments it can never be
	 * null.
	 */
	public abstract ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplinaTurma(Integer cdCurso, String cdTurma, String cdDiscip, String cdLectivo, boolean onlyOpen) throws SQLException;

	public abstract ArrayList<String> getTurmasByCurso(String cdCurso, String cdTurma, String cdDiscip, String cdLectivo, String cdLectivoOmit, String cdTurmaOmit)
			throws SQLException;

	public abstract ArrayList<String> getTurmasByDiscip(Long cdCurso, Integer cdDiscip, boolean onlyAnteriores) throws SQLException;

	public abstract ArrayList<String> getTurmasByDiscipAndAluno(Long cdCurso, Integer cdDiscip, Long cdAluno, String cdLectivo, boolean atual) throws SQLException;
}
