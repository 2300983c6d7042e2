/*
 * Reads the lessons of a student, a teacher or a class group in a date range, and the span of an
 * institution's lesson dates, by joining each lesson to its timetable slot. Every lesson query is
 * Q_BASE with filter fragments appended in a fixed order, and its values are passed in the order
 * the placeholders appear: the cell-format code of the SELECT list first, then institution, year,
 * start date and end date, then the finder's own values. Every finder goes through the private
 * find, which opens a connection, binds by position and maps each row into DetalheAulaData. Every
 * other override in this class only throws UnsupportedOperationException.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.SigesNetDataUtil;

/**
 * The weekly lessons (CSH.T_DETALHE_AULA) of a student, a teacher or a class group between two
 * dates (dd-MM-yyyy, both included), and the dates an institution's lessons span.
 * <p>
 * The flag (soSumarioPorEscrever): false gives all the lessons; true only those the teacher may
 * still write a summary for, that is with no summary yet (CdSumario) whose time for one has not
 * run out: the lesson's date plus the institution's DIAS_PARA_EXPIRAR (DataExpiracao) is today or
 * later, or the institution sets no such limit. Whether the lesson's type takes a summary at all is
 * PodeGerarSumarios, which the callers test themselves.
 */
public class DetalheAulaOracleHome extends DetalheAulaHome {

	/** Its one placeholder, the cell format's view code, comes before those the finders add. */
	private static final String Q_BASE = "SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_OCUPACAO AS NrOcupacao, "
			+ "DA.NR_DETALHE AS NrDetalhe, TO_CHAR(DA.DT_OCUPACAO,'DD-MM-YYYY') AS DtOcupacao, DA.CD_LECTIVO AS CdLectivo, "
			+ "DA.CD_DISCIP AS CdDiscip, D.DS_DISCIP AS DsDiscip, D.CD_COR AS CdCor, DA.CD_TURMA AS CdTurma, "
			+ "MANU_CSH.DEVOLVE_DS_TBSALA(DA.CD_SALA) AS DescSala, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
			+ "CALC.PERIODOS(DA.CD_PERIODO) AS DescPeriodo, "
			+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(DA.CD_TIPO_OCUPACAO) AS DescTipoOcupacao, "
			+ "CH.DIA_SEMANA AS DiaSemana, CH.HORA_INICIO AS HoraInicio, DA.TOTAL_CELULAS AS TotalCelulas, DA.CD_SUMARIO AS CdSumario, "
			+ "NVL((SELECT T.PODE_GERAR_SUMARIOS FROM CSH.T_TBTIPOS_OCUPACAO T WHERE T.CD_TIPO_OCUPACAO = DA.CD_TIPO_OCUPACAO),'S') AS PodeGerarSumarios, "
			+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,DA.CD_SALA,DA.CD_TIPO_OCUPACAO,"
			+ "NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?),NULL,NULL,DA.CD_LECTIVO) AS DescricaoAula "
			+ "FROM CSH.T_DETALHE_AULA DA, CSE.T_TBDISCIP D, CSH.T_CONFIGURACAO_HORARIO CH "
			+ "WHERE D.CD_DISCIP = DA.CD_DISCIP AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
			+ "AND CH.CD_INSTITUICAO = ? AND CH.CD_LECTIVO = ? "
			+ "AND TRUNC(DA.DT_OCUPACAO) BETWEEN TO_DATE(?,'DD-MM-YYYY') AND TO_DATE(?,'DD-MM-YYYY') ";

	/** The course's student is enrolled in the lesson's discipline and class group. */
	private static final String AND_ALUNO = "AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = DA.CD_LECTIVO "
			+ "AND I.CD_DURACAO = DA.CD_PERIODO AND I.CD_DISCIP = DA.CD_DISCIP "
			+ "AND DA.CD_TURMA IN (I.CD_TURMA_T, I.CD_TURMA_P, I.CD_TURMA_TP, I.CD_TURMA_L) "
			+ "AND I.CD_CURSO = ? AND I.CD_ALUNO = ? AND I.CD_STATUS <> 5) ";

	/**
	 * Its one placeholder is always the last in the statement, because the only fragment that can
	 * follow it, AND_SUMARIO_POR_ESCREVER, has none, so the staff code is always the last value
	 * bound; findDatasOcupacao reuses it on Q_DATAS_OCUPACAO, which uses the same DA alias.
	 */
	private static final String AND_DOCENTE = "AND DA.CD_DOCENTE = ? ";

	/** The lesson's discipline and class group belong to the course's class group (turma única). */
	private static final String AND_TURMA_UNICA = "AND EXISTS (SELECT 1 FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = DA.CD_LECTIVO "
			+ "AND TD.PERIODO = DA.CD_PERIODO AND TD.CD_DISCIP = DA.CD_DISCIP AND TD.TURMA = DA.CD_TURMA "
			+ "AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ?) ";

	/**
	 * Adds no placeholder, so the bind lists stay the same with or without it. A lesson drops out
	 * only when a settings row exists and the lesson's date plus DIAS_PARA_EXPIRAR falls before
	 * today; with no row, or with a null DIAS_PARA_EXPIRAR that makes the sum null, nothing drops
	 * out. Example: with 5 days, a lesson on day 10 stays listed through day 15 (10 + 5 < 15 is
	 * false) and drops out on day 16.
	 */
	private static final String AND_SUMARIO_POR_ESCREVER = "AND DA.CD_SUMARIO IS NULL AND NOT EXISTS (SELECT 1 FROM CSH.T_CONFIG_INSTITUICAO CI "
			+ "WHERE CI.CD_INSTITUICAO = CH.CD_INSTITUICAO AND CI.CD_LECTIVO = CH.CD_LECTIVO "
			+ "AND TRUNC(DA.DT_OCUPACAO) + CI.DIAS_PARA_EXPIRAR < TRUNC(SYSDATE)) ";

	/**
	 * Sorts on the SELECT aliases, start hour before weekday, so lessons come one timetable row at
	 * a time: every lesson at one start hour across the week, then the next hour. It ends the
	 * statement, so every filter fragment must go before it.
	 */
	private static final String ORDER_BY_HORA_DIA = "ORDER BY HoraInicio, DiaSemana";

	/**
	 * An aggregate with no GROUP BY always yields exactly one row, with both columns null when no
	 * lesson matches, which is why findDatasOcupacao can take get(0) without checking for an empty
	 * list. Unlike Q_BASE, it applies neither the public-discipline filter nor a date range.
	 */
	private static final String Q_DATAS_OCUPACAO = "SELECT TO_CHAR(MIN(DA.DT_OCUPACAO),'DD-MM-YYYY') AS DtOcupacaoMin, "
			+ "TO_CHAR(MAX(DA.DT_OCUPACAO),'DD-MM-YYYY') AS DtOcupacaoMax "
			+ "FROM CSH.T_DETALHE_AULA DA, CSH.T_CONFIGURACAO_HORARIO CH "
			+ "WHERE CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND CH.CD_INSTITUICAO = ? AND CH.CD_LECTIVO = ? ";

	/**
	 * Shared by every caller; it keeps no per-call state, because each query opens and closes its
	 * own connection.
	 */
	private static final DetalheAulaOracleHome instance = new DetalheAulaOracleHome();

	public static DetalheAulaOracleHome getHome() {
		return instance;
	}

	/** A student's lessons between two dates (cell format "A"). */
	@Override
	public ArrayList<DetalheAulaData> findByAluno(Integer cdInstituicao, String cdLectivo, Integer codCurso, Long codAluno,
			String dtInicial, String dtFinal) throws SQLException {
		// Values follow placeholder order: "A" for the cell format in the SELECT list, then
		// institution, year and both dates of Q_BASE, then course and student for AND_ALUNO. This
		// finder takes no flag, so a student always gets every lesson in the range.
		return find(Q_BASE + AND_ALUNO + ORDER_BY_HORA_DIA, "A", cdInstituicao, cdLectivo, dtInicial, dtFinal, codCurso, codAluno);
	}

	/** A teacher's lessons between two dates (cell format "D"). */
	@Override
	public ArrayList<DetalheAulaData> findByDocente(Integer cdInstituicao, String cdLectivo, Integer cdDocente, String dtInicial,
			String dtFinal, Boolean soSumarioPorEscrever) throws SQLException {
		// The Boolean flag is unboxed here, so a null flag fails with a NullPointerException; true
		// adds the summary filter, which binds nothing.
		String sql = Q_BASE + AND_DOCENTE + (soSumarioPorEscrever ? AND_SUMARIO_POR_ESCREVER : "") + ORDER_BY_HORA_DIA;
		return find(sql, "D", cdInstituicao, cdLectivo, dtInicial, dtFinal, cdDocente);
	}

	/** A class group's lessons between two dates (cell format "T"); with a staff code, only that teacher's. */
	@Override
	public ArrayList<DetalheAulaData> findByTurmaUnica(Integer cdInstituicao, String cdLectivo, Integer codCurso, String turmaUnica,
			String dtInicial, String dtFinal, Boolean soSumarioPorEscrever, Long cdFuncionario) throws SQLException {
		String sql = Q_BASE + AND_TURMA_UNICA + (soSumarioPorEscrever ? AND_SUMARIO_POR_ESCREVER : "");
		// Without a staff code the query ends after the class-group filter; with one, AND_DOCENTE
		// keeps only lessons whose DA.CD_DOCENTE equals it, and the code is bound last, after
		// course and class group.
		if (cdFuncionario == null)
			return find(sql + ORDER_BY_HORA_DIA, "T", cdInstituicao, cdLectivo, dtInicial, dtFinal, codCurso, turmaUnica);
		return find(sql + AND_DOCENTE + ORDER_BY_HORA_DIA, "T", cdInstituicao, cdLectivo, dtInicial, dtFinal, codCurso, turmaUnica,
				cdFuncionario);
	}

	/** The first and last dates (DtOcupacaoMin, DtOcupacaoMax) of the institution's lessons in the year; with a teacher, of his. */
	@Override
	public DetalheAulaData findDatasOcupacao(Integer cdInstituicao, String cdLectivo, Integer cdDocente) throws SQLException {
		// A null teacher gives the range over all of the institution's lessons in the year,
		// including lessons of non-public disciplines, because this query does not join the
		// disciplines.
		if (cdDocente == null)
			return find(Q_DATAS_OCUPACAO, cdInstituicao, cdLectivo).get(0);
		return find(Q_DATAS_OCUPACAO + AND_DOCENTE, cdInstituicao, cdLectivo, cdDocente).get(0);
	}

	/**
	 * Binds the values to placeholders 1 to n in array order, so each caller's list must match its
	 * SQL's placeholder order exactly. The try-with-resources closes the result set, the statement
	 * and the connection even when mapping throws, and the list is fully built before they close.
	 */
	private ArrayList<DetalheAulaData> find(String sql, Object... values) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement prepStat = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				prepStat.setObject(i + 1, values[i]);
			try (ResultSet resSet = prepStat.executeQuery()) {
				// DATA_OBJECT_CLASS comes from the parent class; the query aliases are spelled to
				// match DetalheAulaData's properties, such as DtOcupacao and CdSumario.
				return curListRowsData(resSet, DATA_OBJECT_CLASS);
			}
		}
	}

	/**
	 * This and every override below only throw UnsupportedOperationException, so a caller that
	 * reaches them through DetalheAulaHome fails at run time instead of getting an empty result.
	 */
	@Override
	public void update(DetalheAulaData detalheAula) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public void updateDisciplinaTurma(DetalheAulaData detalheAula) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDetalhesAula(String cdLectivo, Integer cdInstituicao, Integer cdDocente, String cdPeriodo,
			String cdTurma, Long cdDiscip, Integer cdSala, Integer nrAula) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public DetalheAulaData findDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo, Long cdDiscip, String cdTurma) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDetalheAula(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDetalheSumLancado(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDetalheSumariosValidacao(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public long countDetalheSumariosValidacao(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public int countDetalheSumLancado(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public int countDetalheAula(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public long countDetalheSumarioToPrint(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter sumariosFilter) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findBySumario(Integer cdSumario) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public DetalheAulaData findDetalheAulaWithExpiracao(Integer cdInstituicao, Integer cdSala, String cdLectivo, Long cdDiscip,
			String cdTurma, Integer diasParaExpirar) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public void removeAssocSumario(Integer cdSumario) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDisciplinaTurma(Integer cdInstituicao, String cdLectivo, Integer cdDocente,
			boolean incluirExpirados) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findDisciplinaTurma(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Integer cdSala) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public ArrayList<DetalheAulaData> findTurmas(Integer cdInstituicao, String cdLectivo, String cdPeriodo, Long cdDiscip,
			Integer cdDocente) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public DetalheAulaData findDetalheAula(Integer cdInstituicao, Integer cdSala, String cdLectivo, Long cdDiscip, String cdTurma,
			Integer cdDocente, Integer nrAula) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public DetalheAulaData findDetalheAula(Integer cdInstituicao, String cdLectivo, Integer cdDocente, Integer nrAula) {
		throw new UnsupportedOperationException("not used by this program");
	}

	@Override
	public int getNumeroAula(Integer cdDocente, String anoLect, String periodo, String cdTurma, Long cdDiscip, String dtOcupacao,
			String hrInicio) {
		throw new UnsupportedOperationException("not used by this program");
	}
}
