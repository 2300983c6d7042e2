/*
 * Defines how the SIA configuration record is loaded and the names its values go by. Concrete
 * subclasses implement getSIAConfigurations to read the configuration and return it as one
 * SIAConfigurationData. The string constants are the column labels that the Oracle query gives its
 * selected values. Code that reads a result row can therefore name a value through a shared
 * constant. DATA_OBJECT_CLASS gives subclasses the target type when they turn the current row into
 * a data object.
 */
package model.sia.dao;

import java.sql.SQLException;

import model.dao.DaoHome;

/**
 * The type argument binds the inherited DaoHome helpers to SIAConfigurationData. Subclasses supply
 * the storage-specific loading.
 */
public abstract class SIAConfigurationHome extends DaoHome<SIAConfigurationData> {

	/**
	 * These values are result-column labels, not table column names; for example, the Oracle query
	 * selects ALTERACAO_ACESSO under the label AlteracaoAcesso. If a constant's string changes but
	 * the matching AS label in the query does not, the two no longer refer to the same value.
	 */
	public static final String FIELD_ALTERACAO_ACESSO = "AlteracaoAcesso";
	public static final String FIELD_ALTERACAO_PLANO = "AlteracaoPlano";
	public static final String FIELD_ECTS_MODULAR = "EctsModular";
	public static final String FIELD_ALTERACAO_ASCUR = "AlteracaoASCur";
	public static final String FIELD_AMBITO_AS_CUR = "AmbitoASCur";
	public static final String FIELD_ALTERACAO_TIPOALUNO = "AlteracaoTipoAluno";
	public static final String FIELD_ALTERACAO_RAMO = "AlteracaoRamo";
	public static final String FIELD_ANO_LECTIVO = "AnoLectivo";
	public static final String FIELD_IMPRESSAO_AUTO = "ImpressaoAuto";
	public static final String FIELD_IMPRESSAO_DUPLI = "ImpressaoDuplicado";
	public static final String FIELD_IMPRIMIR_DOC_INSC = "ImprimirDocInsc";
	public static final String FIELD_IMPRIMIR_DUPLICADO_REF_MB = "ImprimirDuplicadoRefMB";
	public static final String FIELD_IMPRIMIR_REF_MB = "ImprimirRefMB";
	public static final String FIELD_INSCRICAO_ADIANTADAS = "InscricaoAdiantadas";
	public static final String FIELD_INSCRICAO_ATRASADA = "InscricaoAtrasada";
	public static final String FIELD_INSCRICAO_EXTRACUR = "InscricaoExtraCur";
	public static final String FIELD_INSC_COM_INTERRUPCAO = "InscComInterrupcao";
	public static final String FIELD_MOSTRA_HISTORICO = "MostraHistorico";
	public static final String FIELD_TIPO_VLD_DIV = "TipoValidacaoDivida";
	public static final String FIELD_REJEITAR_INSCRICOES = "RejeitarInscricao";
	public static final String FIELD_TORNAR_DEFENITIVAS = "TornarDefenitivas";
	/**
	 * DataInicial and DataFinal arrive as text, not as date types. The query formats them with
	 * TO_CHAR as day-month-year with 24-hour time to the second. DataInicioTurmas, DataFimTurmas,
	 * DtReinscInicial and DtReinscFinal are formatted the same way.
	 */
	public static final String FIELD_DATA_INICIO = "DataInicial";
	public static final String FIELD_DATA_FIM = "DataFinal";
	public static final String FIELD_PERIODOS_DISPONIVEIS = "PeriodosDisponiveis";
	public static final String FIELD_GRAUS = "Graus";
	public static final String FIELD_FILTRAR_CICLO = "FiltrarCiclo";
	public static final String FIELD_IGN_PR_BOLT_IND_PROT = "IgnorarPrenchBoletimMatr";
	public static final String FIELD_MULTI_INSTITUICOES_EXTRACURR = "MultInstExtraCurriculares";
	public static final String FIELD_COPIAR_HISTORICO = "CopiarHistorico";
	public static final String FIELD_GERAR_PROPINAS = "GerarPropinas";
	public static final String FIELD_AUTO_ATRIB_TURMAS = "AutoAtribTurmas";
	public static final String FIELD_GERAR_CC = "GerarCC";
	public static final String FIELD_UTILIZAR_CURSO_TURMAS = "UtilizarCursoTurmas";
	public static final String FIELD_ATRIBUIR_REF_MB = "AtribuirRefMB";
	public static final String FIELD_GERAR_FACTURA = "GerarFactura";
	public static final String FIELD_GERAR_FACT_PREST = "GerarFacturaPrest";
	public static final String FIELD_CALC_PROP_S_VALD = "CalculaPropinasSemValidacao";
	public static final String FIELD_MODO_ESCOLHA_TURMAS = "ModoEscolhaTurmas";
	public static final String FIELD_DIAS_AVISO_INI_INSC = "DiasAvisoIniInsc";
	public static final String FIELD_DIAS_AVISO_FIM_INSC = "DiasAvisoFimInsc";
	public static final String FIELD_ESCOLHA_TURMAS_INSCR_DEF = "EscolhaTurmasIncrDef";
	public static final String FIELD_BASE_ATRIB_TURMAS = "BaseAtribTurmas";
	public static final String FIELD_TURMAS_ACESSO = "TurmasAcesso";
	public static final String FIELD_ESCOLHER_TURMA_ACESSO = "EscolherTurmaAcesso";
	public static final String FIELD_UTILIZAR_REGIME_TURMAS = "UtilizarRegimeTurmas";
	public static final String FIELD_ATRIB_PRIMEIRA_DISP = "atribPrimeiraDisp";
	public static final String FIELD_ATRIB_TURMA_DIS_ANO_ALUNO = "atribTurmaDisAnoAluno";
	public static final String FIELD_ATRIB_TURMA_DIS_ADIANTAS = "atribTurmaDisAdiantadas";
	public static final String FIELD_TURMA_ACESSO_EXCLUSIVA = "TurmaAcessoExclusiva";
	public static final String FIELD_TRANCAR_TURMAS_ATRIB = "TrancarTurmasAtrib";
	public static final String FIELD_ALTERACAO_REGIME = "AlteracaoRegime";
	public static final String FIELD_ESC_TURMAS_IMPRESSAO_PLANOPAG = "EscTurmasImpPlanoPag";
	public static final String FIELD_ESC_TURMAS_IMPRESSAO_DUPLICADO = "EscTurmasImpComprovativoDup";
	public static final String FIELD_ESC_TURMAS_IMPRESSAO_COMPROVATIVO = "EscTurmasImpComprovativo";
	public static final String FIELD_ESC_TURMAS_IMPRESSAO_HORARIO = "EscTurmasImpHorario";
	/**
	 * PeriodoReinscricao and PeriodoAntesReinscricao are not stored columns. The query derives
	 * each as 'S' or 'N': the first says whether the current database time lies inside the
	 * DATA_INI_REINSC to DATA_FIN_REINSC window, and the second whether that window has not
	 * started yet.
	 */
	public static final String FIELD_PERIODO_REINSCRICAO = "PeriodoReinscricao";
	public static final String FIELD_PERIODO_ANTES_REINSCRICAO = "PeriodoAntesReinscricao";
	public static final String FIELD_PERMITIR_FINALIZAR_SEM_DISCIPLINAS = "PermFinSemDisciplinas";
	public static final String FIELD_DIAS_UTEIS_APOS_INSCRICAO = "DiasUteisAposInscricao";
	public static final String FIELD_MAXIMO_ALT_PERMITIDAS = "MaxAltPermitidas";
	public static final String FIELD_DT_REINSC_INICIAL = "DtReinscInicial";
	public static final String FIELD_DT_REINSC_FINAL = "DtReinscFinal";
	/**
	 * DescricaoPeriodo is computed in the database by passing the Periodo column to
	 * siges.p_calc.periodos, so it comes back in the same row as Periodo.
	 */
	public static final String FIELD_DS_PERIODO = "DescricaoPeriodo";
	public static final String FIELD_PERIODO = "Periodo";
	public static final String FIELD_AMBITO_ALT_TIPALU = "AmbitoAltTipoAluno";
	public static final String FIELD_AMBITO_ALT_RAMO = "AmbitoAltRamo";
	public static final String FIELD_AMBITO_ALT_PLANO = "AmbitoAltPlano";
	public static final String FIELD_AMBITO_ALT_REG_ESTD = "AmbitoAltRegEstudos";
	public static final String FIELD_AMBITO_ALT_REG_FREQ = "AmbitoAltTegimeFrequencia";
	public static final String FIELD_AMBITO_ALT_TUNICA = "AmbitoAltTurmaUnica";
	public static final String FIELD_AMBITO_ESC_TURMAS = "AmbitoEscolhaTurmas";
	public static final String FIELD_AMBITO_ESC_TUR_DEF = "AmbitoEscolhaTurmasDefinitivas";
	public static final String FIELD_ACT_LISTA_TUR_AUTORIZ = "ActListaTurAutoriz";
	public static final String FIELD_AMBITO_ALT_TACESSO = "AmbitoAltTurmaAcesso";
	public static final String FIELD_ALTERACAO_REG_ESTUDO = "AlteracaoRegimeEstudo";
	public static final String FIELD_AUTO_AS_CUR = "AutoASCur";
	public static final String FIELD_IMPRESSAO_HORARIO = "ImpressaoHorario";
	public static final String FIELD_INSCRICAO_TOPOLOGIAS = "InscricaoTopologias";
	public static final String FIELD_ALTERACAO_TURMA_UNICA = "AlteracaoTurmaUnica";
	public static final String FIELD_DATA_INI_TURMAS = "DataInicioTurmas";
	public static final String FIELD_DATA_FIN_TURMAS = "DataFimTurmas";
	/**
	 * These two are also 'S'/'N' flags computed when the query runs. The second is 'S' between
	 * DataFinal and DataInicioTurmas, except during the exact second that DataInicioTurmas names,
	 * because the query compares both times as text to the second.
	 */
	public static final String FIELD_PERIODO_INSCRE_TURMAS = "PeriodoIncricaoTurmas";
	public static final String FIELD_PERIODO_ENTRE_INCR_E_ESC_TURMAS = "PeriodoEntreIscrEscTurmas";
	public static final String FIELD_SITALU_EXCLUSAO = "SituacoesAlunoExclusao";
	public static final String FIELD_INSCRICAO_MELHORIAS = "InscricaoMelhorias";
	public static final String FIELD_MOSTRA_HIST_REINSC = "MostraHistReinsc";
	public static final String FIELD_ALTERAR_TODAS_TURMAS_REINSCRICAO = "AlterarTodasTurmasReinscricao";
	
	/**
	 * This is an instance field, not a static one. The Oracle subclass passes it to curRowData as
	 * the class to build from the selected row.
	 */
	protected final Class<SIAConfigurationData> DATA_OBJECT_CLASS = SIAConfigurationData.class;

	/**
	 * In the Oracle implementation the result is null when the configuration table has no rows.
	 * Any SQLException from connecting or querying reaches the caller.
	 */
	public abstract SIAConfigurationData getSIAConfigurations() throws SQLException;

}
