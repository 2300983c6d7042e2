/*
 * An abstract DAO home typed to ControloItemsData that fixes shared field-name strings and
 * declares the queries a database-specific subclass must implement. It declares no state of its
 * own besides the data class token, and every query may throw SQLException. Results come back in
 * four shapes: a single data object, a list, a String-keyed HashMap, or a long count.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.dao.DaoHome;

public abstract class ControloItemsHome extends DaoHome<ControloItemsData> {

	public static final String FIELD_CD_CURSO = "CdCurso";
	public static final String FIELD_CD_PLANO = "CdPlano";
	public static final String FIELD_CD_RAMO = "CdRamo";
	/**
	 * "CdASCur" here differs in case from "CdAsCur" in AvaliacaoTurmaHome; the two are distinct
	 * strings to any case-sensitive key lookup.
	 */
	public static final String FIELD_CD_ASCUR = "CdASCur";
	public static final String FIELD_CD_DURACAO = "CdDuracao";
	public static final String FIELD_CD_DURACAO_FORM = "CdDuracaoForm";
	public static final String FIELD_CD_ITEM = "CdItem";
	public static final String FIELD_DS_ITEM = "DsItem";
	public static final String FIELD_CD_INDEX = "CdIndex";
	public static final String FIELD_VL_ASCUR = "VlASCur";
	public static final String FIELD_VL_DURACAO = "VlDuracao";
	public static final String FIELD_VL_VALOR = "VlValor";
	public static final String FIELD_CD_DIS_ACT = "CdDisAct";
	public static final String FIELD_NR_ANO_AGRAV = "NrAnoAgrav";
	public static final String FIELD_CD_TIPO = "CdTipo";
	public static final String FIELD_CD_LIMITE = "CdLimite";
	public static final String FIELD_CD_VALIDO = "CdValido";
	public static final String FIELD_CD_VALOR_ALUNO = "CdValorAluno";
	public static final String FIELD_CD_MEDIA = "CdMedia";
	public static final String FIELD_CD_TIPO_ITEM = "CdTipoItem";
	public static final String FIELD_RULE_VERBOSE = "RuleVerbose";
	public static final String FIELD_CUR_COMPL = "CurCompl";
	public static final String FIELD_CUR_COMPL_STATUS = "CurComplStatus";
	public static final String FIELD_CUR_COMPL_PERCENT = "CurComplPercent";
	/**
	 * Instance-level token, so each subclass instance carries its own reference to
	 * ControloItemsData.class.
	 */
	protected final Class<ControloItemsData> DATA_OBJECT_CLASS = ControloItemsData.class;

	public ControloItemsHome() {
	}

	public abstract ControloItemsData findControloItemById(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdItem, String cdAnoPeriodo, Integer cdIndex, Integer cdDuracaoAluno)
			throws SQLException;

	/**
	 * Takes the same arguments as findAllAnosPeriodos, so both can be called with one set of
	 * values.
	 */
	public abstract long countAnosPeriodos(Integer cdCurso, Integer cdPlano, Integer cdRamo, String cdNota) throws SQLException;

	public abstract ArrayList<ControloItemsData> findAllAnosPeriodos(Integer cdCurso, Integer cdPlano, Integer cdRamo, String cdNota) throws SQLException;

	public abstract ArrayList<ControloItemsData> findAllPeriodosByAno(Integer cdCurso, Integer cdPlano, Integer cdRamo, String cdAnoAgravamento, Integer typeTipoAno) throws SQLException;

	/**
	 * The result is keyed by String with keys chosen by the implementing subclass; periodo and ano
	 * arrive as Strings while cdCurso, cdPlano, cdRamo and cdItem are Integer.
	 */
	public abstract HashMap<String, ControloItemsData> findControloItemByAnoPeriodo(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdItem, String periodo, String ano)
			throws SQLException;

	public abstract ControloItemsData findAnoAgravamento(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdItem, String cdAnoPeriodo) throws SQLException;

	/**
	 * dataInsc and dtParamAluno carry dates as Strings, so their format is agreed with the
	 * implementation rather than checked by the type system.
	 */
	public abstract ControloItemsData validarItemsAnoPer(String dataInsc, String cdLectivoTurma, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno, Integer cdItem, Integer cdDuracao,
			String dtParamAluno) throws SQLException;

	public abstract ArrayList<ControloItemsData> findRegrasAlunoByAnoPer(String cdAnoAgravamento, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdDiscip,
			String cdPeriodoDisciplina, Integer idTipo, String cdLectivoMin) throws SQLException;

	/**
	 * isInsc is a boxed Boolean, so a caller may pass null, and what null means is left to the
	 * implementation.
	 */
	public abstract ControloItemsData findValorItemAluno(String cdAnoAgravamento, String cdLectivoMin, Long cdAluno, Boolean isInsc, Integer cdCurso, Integer cdPlano, Integer cdRamo,
			Integer cdDiscip, Integer cdItemPeriodo, Integer cdIndex) throws SQLException;

	public abstract ArrayList<ControloItemsData> findControloData(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdItem) throws SQLException;
}
