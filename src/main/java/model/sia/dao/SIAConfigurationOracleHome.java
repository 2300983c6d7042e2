/*
 * Reads the SIA configuration from sia_optico.t_config_sia_optico through a single shared instance
 * obtained from getHome. One select relabels the table columns with the names held in the parent's
 * FIELD constants and formats dates as text. The same select computes 'S'/'N' flags for whether
 * the database's current time falls in the turma and reinscrição windows. getSIAConfigurations
 * opens a connection, runs the select and maps the first row into SIAConfigurationData. It then
 * closes the statement and the connection.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class SIAConfigurationOracleHome extends SIAConfigurationHome {

	/**
	 * Stays null until the first getHome call creates the instance that every later call returns.
	 */
	private static SIAConfigurationOracleHome instance = null;
	
	/**
	 * Each DECODE wraps a subquery that counts rows of the whole table, not just the current row
	 * t. A count of 0 becomes 'N' and any other count, such as 1, becomes 'S'. Dates leave the
	 * database as 'dd-MM-yyyy HH24:MI:ss' text, so callers receive strings rather than timestamps.
	 * AMBITO_ALT_TIPALU appears twice under the same label.
	 */
	private static String QUERY_SIA_CONFIGURATIONS = 
			"select "
					+ "ALTERACAO_ACESSO AS AlteracaoAcesso, "
					+ "ALTERACAO_PLANO AS AlteracaoPlano, "
					+ "ECTS_MODULAR AS EctsModular, "
					+ "ALTERACAO_ASCUR AS AlteracaoASCur, "
					+ "AMBITO_ALT_ASCUR AS AmbitoASCur, "
					+ "ALTERACAO_TIPOALUNO AS AlteracaoTipoAluno, "
					+ "ALTERACAO_RAMO AS AlteracaoRamo, "
					+ "ANO_LECTIVO AS AnoLectivo, "
					+ "IMPRESSAO_AUTO AS ImpressaoAuto, "
					+ "IMPRESSAO_DUPLI AS ImpressaoDuplicado, "
					+ "IMPRIMIR_DOC_INSC AS ImprimirDocInsc, "
					+ "IMPRIMIR_DUPLICADO_REF_MB AS ImprimirDuplicadoRefMB, "
					+ "IMPRIMIR_REF_MB AS ImprimirRefMB, "
					+ "INSCRICAO_ADIANTADAS AS InscricaoAdiantadas, "
					+ "INSCRICAO_EXTRACUR AS InscricaoExtraCur, "
					+ "INSC_COM_INTERRUPCAO AS InscComInterrupcao, "
					+ "MOSTRA_HISTORICO AS MostraHistorico, "
					+ "TIPO_VLD_DIV AS TipoValidacaoDivida, "
					+ "REJEITAR_INSCRICOES AS RejeitarInscricao, "
					+ "TORNAR_DEFENITIVAS AS TornarDefenitivas, "
					+ "TO_CHAR(DATA_INICIAL, 'dd-MM-yyyy HH24:MI:ss') AS DataInicial, "
					+ "TO_CHAR(DATA_FINAL, 'dd-MM-yyyy HH24:MI:ss') AS DataFinal, "
					+ "PERIODOS_DISP AS PeriodosDisponiveis, "
					+ "CURSOS_GRAUS AS Graus, "
					+ "FILTRAR_CICLO_NET AS FiltrarCiclo, "
					+ "IGN_PR_BOLT_IND_PROT AS IgnorarPrenchBoletimMatr, "
					+ "MULTI_INST_EXTRACURR AS MultInstExtraCurriculares, "
					+ "COPIAR_PREHISTALUN AS CopiarHistorico, "
					+ "GERAR_PROPINAS AS GerarPropinas, "
					+ "AUTO_ATRIB_TURMAS AutoAtribTurmas, "
					+ "GERAR_CC AS GerarCC, "
					+ "UTILIZAR_CURSO_TURMAS AS UtilizarCursoTurmas, "
					+ "ATRIBUIR_REF_MB AS AtribuirRefMB, "
					+ "GERAR_FACTURA AS GerarFactura, "
					+ "GERAR_FACT_PREST AS GerarFacturaPrest, "
					+ "CALC_PROP_S_VALD AS CalculaPropinasSemValidacao, "
					+ "MODO_ESC_TURMAS AS ModoEscolhaTurmas,"
					+ "MODO_ESC_TUR_INS_DEF AS EscolhaTurmasIncrDef, "
					+ "BASE_ATRIB_TURMAS AS BaseAtribTurmas, "
					+ " DIAS_AVISO_INI_INSC AS DiasAvisoIniInsc, "
					+ " DIAS_AVISO_FIM_INSC AS DiasAvisoFimInsc, "
					+ "TURMAS_ACESSO AS TurmasAcesso, "
					+ "ESCOLHER_TURMA_ACESSO AS EscolherTurmaAcesso, "
					+ "UTILIZAR_REGIME_TURMAS AS UtilizarRegimeTurmas, "
					+ "ATRB_1_TUR_DISP AS atribPrimeiraDisp, "
					+ "ATRB_TUR_DIS_ANOALU AS atribTurmaDisAnoAluno, "
					+ "ATRB_TUR_DIS_ADIANT AS atribTurmaDisAdiantadas, "
					+ "TURMA_ACESSO_EXCLUSIVA AS TurmaAcessoExclusiva, "
					+ "TRANCAR_TURMAS_ATRIB AS TrancarTurmasAtrib, "
					+ "ALTERACAO_REGIME AS AlteracaoRegime, "
					+ "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE sysdate between DATA_INI_TURMAS AND DATA_FIN_TURMAS), 0, 'N', 'S' ) AS PeriodoIncricaoTurmas, "
					+ "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE sysdate between DATA_FINAL AND DATA_INI_TURMAS "
					+ "AND to_char(DATA_INI_TURMAS,'dd-MM-yyyy HH24:MI:ss') <> to_char(sysdate, 'dd-MM-yyyy HH24:MI:ss')),0, 'N', 'S' ) AS PeriodoEntreIscrEscTurmas, "
					+ "TO_CHAR(DATA_INI_TURMAS, 'dd-MM-yyyy HH24:MI:ss') AS DataInicioTurmas, "
					+ "TO_CHAR(DATA_FIN_TURMAS, 'dd-MM-yyyy HH24:MI:ss') AS DataFimTurmas, "
					+ "IMP_ESC_TUR_COMP_ORG AS EscTurmasImpComprovativo, "
					+ "IMP_ESC_TUR_COMP_DUP AS EscTurmasImpComprovativoDup, "
					+ "IMP_ESC_TUR_PLANOPAG AS EscTurmasImpPlanoPag, "
					+ "IMP_ESC_TUR_HORARIO AS EscTurmasImpHorario, "
					+ "ALTERACAO_TUR_UNI AS AlteracaoTurmaUnica, "
					+ "IMP_HORARIO AS ImpressaoHorario,  "
					+ "INSC_TOPOLOGIAS AS InscricaoTopologias,  "
					+ "AUTO_AS_CUR AS AutoASCur, "
					+ "ALTERACAO_REG_ESTUDO AS AlteracaoRegimeEstudo,  "
					+ "SITALU_EXCLUSAO AS SituacoesAlunoExclusao,  "
					+ "AMBITO_ALT_TACESSO AS AmbitoAltTurmaAcesso,  "
					+ "ACT_LISTA_TUR_AUTORIZ AS ActListaTurAutoriz,  "
					+ "AMBITO_ALT_TUNICA AS AmbitoAltTurmaUnica,  "
					+ "AMBITO_ALT_REG_FREQ AS AmbitoAltTegimeFrequencia,  "
					+ "AMBITO_ALT_REG_ESTD AS AmbitoAltRegEstudos,  "
					+ "AMBITO_ALT_PLANO AS AmbitoAltPlano,  "
					+ "AMBITO_ALT_RAMO AS AmbitoAltRamo,  "
					+ "AMBITO_ALT_TIPALU AS AmbitoAltTipoAluno,  "
					+ "AMBITO_ALT_TIPALU AS AmbitoAltTipoAluno,  "
					+ "AMBITO_ESC_TURMAS AS AmbitoEscolhaTurmas,  "
					+ "AMBITO_ESC_TUR_DEF AS AmbitoEscolhaTurmasDefinitivas, "					
					+ "TO_CHAR(DATA_INI_REINSC, 'dd-MM-yyyy HH24:MI:ss') AS DtReinscInicial, "
					+ "TO_CHAR(DATA_FIN_REINSC, 'dd-MM-yyyy HH24:MI:ss') AS DtReinscFinal, "					
					+ "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE sysdate between DATA_INI_REINSC AND DATA_FIN_REINSC), 0, 'N', 'S' ) AS PeriodoReinscricao, "
					+ "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE sysdate < DATA_INI_REINSC), 0, 'N', 'S' ) AS PeriodoAntesReinscricao, "					
					+ " PERIODO AS Periodo, "
					+ " siges.p_calc.periodos(PERIODO) AS DescricaoPeriodo, "
					+ " ign_pre_inscri_validar  AS PermFinSemDisciplinas, "
					+ " NR_DIAS_ALT_INS AS DiasUteisAposInscricao, "
					+ " NR_MAX_ALT_INS AS MaxAltPermitidas, "
					+ "ALT_TURMAS_REINSC AS AlterarTodasTurmasReinscricao, "
					+ "MOSTRA_HIST_REINSC MostraHistReinsc "
			+ "from sia_optico.t_config_sia_optico t";

	/**
	 * The synchronized modifier locks the class for the whole method, so callers run one at a
	 * time. Only the first call sees null and constructs the instance.
	 */
	public static synchronized SIAConfigurationOracleHome getHome() {
		if (instance == null) {
			synchronized (SIAConfigurationOracleHome.class) {
				if (instance == null) {
					synchronized (SIAConfigurationOracleHome.class) {
						instance = new SIAConfigurationOracleHome();
					}

				}
			}
		}

		return instance;
	}

	@Override
	public SIAConfigurationData getSIAConfigurations() throws SQLException {
		// Stays null when the select returns no row, and that null is what the method returns.
		SIAConfigurationData res = null;

		String query = QUERY_SIA_CONFIGURATIONS;
		Connection conn = null;
		PreparedStatement prepQry = null;

		try {

			// The connection comes from SigesNetDataUtil. It is released in the finally block
			// whether the query succeeds or throws.
			conn = SigesNetDataUtil.getSigesConnection();
			prepQry = conn.prepareStatement(query);

			ResultSet resSet = prepQry.executeQuery();

			// Only the first row is read. Further rows are ignored, and the select has no ORDER BY
			// that would fix which row comes first.
			if (resSet.next()) {

				// Passes the current row and DATA_OBJECT_CLASS to the inherited curRowData, which
				// builds the SIAConfigurationData returned to the caller.
				res = curRowData(resSet, DATA_OBJECT_CLASS);
			}

		} finally {
			// The statement is closed before the connection. Each close has its own try, so a
			// failure closing the statement still lets the connection close.
			try {
				if (prepQry != null) {
					prepQry.close();
				}
			} catch (Throwable ignored) {
			}

			// Throwables from close are swallowed, so an SQLException raised inside the try block
			// is the one that reaches the caller.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable ignored) {
			}
		}

		return res;
	}

}
