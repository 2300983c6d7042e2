/*
 * Runs the finders of several homes against fixed rows: academic years, student history,
 * institutions, timetable periods, reference timetable detail, account items, CSE configuration,
 * enrolment rules, and a PostgreSQL home for dynamic groups. Setup loads finders-rows.sql on the
 * SIGES connection and rewrites groups 9501 and 9502 on the repository connection. Each test
 * builds one expected string from several calls joined by spaces, with list results joined by "|"
 * through all, so one assertion shows every value in order. histAluno refreshes the totals before
 * reading them, so its calls must stay in that order.
 */
package model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.AnoLectivoOracleHome;
import model.cse.dao.CSEConfigurationData;
import model.cse.dao.CSEConfigurationOracleHome;
import model.cse.dao.HistAlunoData;
import model.cse.dao.HistAlunoOracleHome;
import model.cse.dao.RegrasInscricaoDisciplinaData;
import model.cse.dao.RegrasInscricaoDisciplinaOracleHome;
import model.csh.dao.DetalheHorarioRefData;
import model.csh.dao.DetalheHorarioRefOracleHome;
import model.csh.dao.PeriodoHorarioData;
import model.csh.dao.PeriodoHorarioOracleHome;
import model.cxa.ItemContaCorrenteData;
import model.cxa.dao.ItemContaCorrenteOracleHome;
import model.siges.dao.InstituicaoData;
import model.siges.dao.InstituicaoOracleHome;
import model.sigesadmin.dao.DynamicGroupData;
import model.sigesadmin.dao.DynamicGroupHome;
import model.sigesadmin.dao.DynamicGroupPostgresqlHome;
import util.sql.OrderByClause;
import util.sql.PGOrderByClause;

/** The finders of the homes that no task runs, on the rows of finders-rows.sql (codes 95xx) and dynamic groups 9501 and 9502. */
public class FindersTest {

	@BeforeClass
	public static void rows() throws Exception {
		try (Connection connection = SigesNetDataUtil.getSigesConnection()) {
			// RUNSCRIPT is the H2 command that runs a SQL script, read here from the classpath.
			connection.createStatement().execute("RUNSCRIPT FROM 'classpath:finders-rows.sql'");
		}
		try (Connection connection = SigesNetDataUtil.getRepositoryConnection()) {
			// Deleting first makes the insert repeatable on the same database; 9501 gets both date
			// columns filled and 9502 leaves them null.
			connection.createStatement().execute("DELETE FROM sigesnet.dynamicGroup WHERE groupID IN (9501, 9502); "
					+ "INSERT INTO sigesnet.dynamicGroup VALUES (9501, 3, '2030-01-01', '2030-12-31'), (9502, 7, NULL, NULL)");
		}
	}

	/** The values of the rows, joined by "|". */
	private static <T> String all(List<T> rows, Function<T, String> value) {
		// An empty list gives an empty string; values keep the list's own order.
		return rows.stream().map(value).collect(Collectors.joining("|"));
	}

	@Test
	public void anoLectivo() throws Exception {
		AnoLectivoOracleHome home = AnoLectivoOracleHome.getHome();
		// The expected string concatenates, in call order: the two years from findByCursoAndAluno,
		// the formatted year of the teacher's grade sheet, the teacher's history years, the
		// institution's years, and the year containing the given timestamp.
		assertEquals("950708|950506 9505-06 950708|950506 950708 950708", all(home.findByCursoAndAluno(9561, 9510L), AnoLectivoData::getCdLectivo)
				+ " " + home.findByDocenteOfPauta("9530").get(0).getCdLectivoForm() + " " + all(home.findByHistDocente("9530"), AnoLectivoData::getCdLectivo)
				+ " " + all(home.findByInstituicao(95), AnoLectivoData::getCdLectivo) + " "
				+ home.findByDate(95, Timestamp.valueOf("2030-03-01 00:00:00")).getCdLectivo());
		// The years with reference ("R") and weekly timetables of a discipline, a teacher and a class group.
		for (String tipo : new String[] { "R", "S" })
			assertEquals("950708 950708 950708", all(home.findByInstituicaoDisciplina(95, 9522L, tipo), AnoLectivoData::getCdLectivo) + " "
					+ all(home.findByInstituicaoDocente(95, 9530, tipo), AnoLectivoData::getCdLectivo) + " "
					+ all(home.findByInstituicaoTurmaUnica(95, 9561, "TU95", tipo), AnoLectivoData::getCdLectivo));
		// Curricular year 2 follows year 1 of 950506; 3 would skip one.
		assertEquals("950708 S N", home.findLastLectivo(9561, 9510L) + " " + home.checkASCurricular("950708", 9561, 9510L, 2, 1, 0, 0) + " "
				+ home.checkASCurricular("950708", 9561, 9510L, 3, 1, 0, 0));
	}

	@Test
	public void histAluno() throws Exception {
		HistAlunoOracleHome home = HistAlunoOracleHome.getHome();
		// The totals are refreshed first so the read below reflects the seeded enrolments; the
		// expected 3 and 1 depend on it.
		home.actualizaTotais(9561, 9510L);
		HistAlunoData totais = home.getTotalsHistAluno(9561, 9510L);
		// 2 + 1 disciplines enrolled, 1 approved; two years of history spanning three.
		assertEquals("3 1 2 3", totais.getNrDisIns() + " " + totais.getNrDisApr() + " " + home.calcAnosFrequentados(9561, 9510L) + " "
				+ home.calcDifAnosFrequentados(9561, 9510L));
		// The history before 950708 is 950506, which comes back with its formatted form 9505-06.
		HistAlunoData anterior = home.findPreviousHistorico("950708", 9561, 9510L);
		assertEquals("950506:1|950708:2 950506 9505-06", all(home.findAllByCursoAluno(9561, 9510L), h -> h.getCdLectivo() + ":" + h.getCdASCur())
				+ " " + anterior.getCdLectivo() + " " + anterior.getCdLectivoFmt());
		// With null and 1 as the last two arguments the first row is year 950506, with 2
		// disciplines and 1 approved. The five-argument overload called with 1, 2, 0 gives only
		// 950708.
		HistAlunoData matricula = home.findAllMatriculas(9561, 9510L, null, 1).get(0);
		assertEquals("950506 2 1 950708", matricula.getCdLectivo() + " " + matricula.getNrDiscip() + " " + matricula.getNrDisApr() + " "
				+ all(home.findAllMatriculas(9561, 9510L, 1, 2, 0), HistAlunoData::getCdLectivo));
		// Other rows may share the table, so the test only checks that curricular year 2 appears.
		assertTrue(all(home.findAllAsCur(), HistAlunoData::getCdASCur).contains("2"));
	}

	@Test
	public void instituicao() throws Exception {
		InstituicaoOracleHome home = InstituicaoOracleHome.getHome();
		// findByTurma finds institution 95 both with every filter set and with all four filters
		// null.
		assertEquals("95 95 I95 95 95 95", all(home.findByHorarioDisciplina(9522L, "R"), InstituicaoData::getCdInstituic) + " "
				+ all(home.findByHorarioDisciplina(9522L, "S"), InstituicaoData::getCdInstituic) + " " + home.findInstituicaoById(95).getDsInstAbr() + " "
				+ all(home.findByTurma("950708", "1S", "T", "TU95", "1"), InstituicaoData::getCdInstituic) + " "
				+ all(home.findByTurma("950708", null, null, null, null), InstituicaoData::getCdInstituic) + " "
				+ all(home.findByHorarioTurmaUnica(9561, "TU95", "R"), InstituicaoData::getCdInstituic));
		// Wrapping the joined codes in "|" makes contains match the whole code 95, not a longer
		// code such as 950 or 195.
		for (List<InstituicaoData> list : List.of(home.findAll(), home.findAllByHorarios(), home.findInstituicoesComHorario()))
			assertTrue(("|" + all(list, InstituicaoData::getCdInstituic) + "|").contains("|95|"));
		// Only lower bounds are asserted, because rows outside the script may also have
		// timetables.
		assertTrue(home.countInstituicaoWithHorarios() >= 1 && home.findDefaultInstituicaoByHorarios() != null);
	}

	@Test
	public void periodoHorario() throws Exception {
		PeriodoHorarioOracleHome home = PeriodoHorarioOracleHome.getHome();
		// The expected count comes from a direct join of the two period tables, so findAll is
		// compared with whatever rows the database holds rather than with a fixed number.
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); ResultSet periodos = connection.createStatement()
				.executeQuery("SELECT COUNT(*) FROM CSH.T_PERIODO_HORARIO T, CSH.T_TBPERIODO_HORARIO TBPH WHERE T.ID_PER_HORARIO = TBPH.ID")) {
			periodos.next();
			assertEquals(periodos.getInt(1), home.findAll().size());
		}
		assertEquals("9501 Semestre 95 9501 9501 9501 9501", all(home.findAllByInstituicaoAno(95, "950708"), p -> p.getIdPeriodo() + " " + p.getDescricao())
				+ " " + all(home.findAllByInstituicaoAnoDisciplina(95, "950708", "9522"), PeriodoHorarioData::getIdPeriodo) + " "
				+ home.findAllByInstituicaoAnoDisciplinaDate(95, "950708", "9522").getIdPeriodo() + " "
				+ all(home.findByInscricoesAluno(95, "950708", 9561, 9510L), PeriodoHorarioData::getIdPeriodo) + " "
				+ all(home.findByInstituicaoAnoDisciplinasTurmas(95, "950708", "('1S',9522,'T1'),('2S',9522,'T2')"), PeriodoHorarioData::getIdPeriodo));
		// An empty tuple text yields an empty list.
		assertEquals(0, home.findByInstituicaoAnoDisciplinasTurmas(95, "950708", "").size());
	}

	@Test
	public void detalheHorarioRef() throws Exception {
		DetalheHorarioRefOracleHome home = DetalheHorarioRefOracleHome.getHome();
		DetalheHorarioRefData aula = home.findByDisciplina(95, "950708", 9522L, 9561, "9501").get(0);
		// getDescricaoAula joins discipline with class group, type, room, teacher and a fixed
		// OBSERVACOES part, separated by "||".
		assertEquals("Quimica 95 09:00 T1||Teorica 95||Sala 95||Docente 95||OBSERVACOES", aula.getDsDiscip() + " " + aula.getHoraInicio() + " "
				+ aula.getDescricaoAula());
		// The lesson listed, then excluded, then with an empty exclusion list.
		String twoClasses = "('1S',9522,'T1'),('2S',9522,'T2')";
		// With null the lesson is listed. An exclusion list naming the same two tuples in reverse
		// order removes it, so tuple order does not matter. An empty string behaves like null.
		assertEquals("1 0 1", home.findByDisciplinasTurmas(95, "950708", twoClasses, null, 9501).size() + " "
				+ home.findByDisciplinasTurmas(95, "950708", twoClasses, "('2S',9522,'T2'),('1S',9522,'T1')", 9501).size() + " "
				+ home.findByDisciplinasTurmas(95, "950708", twoClasses, "", 9501).size());
	}

	@Test
	public void itemContaCorrente() throws Exception {
		ItemContaCorrenteOracleHome home = ItemContaCorrenteOracleHome.getHome();
		Long conta = 9501L;
		ItemContaCorrenteData recebido = home.findItemsByRecebimento(conta, 9501L, null).get(0);
		assertEquals("1 1 N 15-01-2020", home.countItemsByRecebimento(conta, 9501L) + " " + recebido.getItemConta() + " " + recebido.getPago() + " "
				+ recebido.getDataUltimoRecebimento());
		// Items on references: both, one on 950000001; unpaid on active references: both, from today on only fee 2.
		assertEquals("2 1 2 950 000 001|950 000 002 950 000 002 950 000 001|950 000 002", home.countItemsByRefMB(conta, null) + " "
				+ home.countItemsByRefMB(conta, 950000001L) + " " + home.countItemsByRefMB(conta, null, "950708", "propina", "P") + " "
				+ all(home.findItemsByRefMB(conta, null, null, false), ItemContaCorrenteData::getRefMB) + " "
				+ all(home.findItemsByRefMB(conta, null, null, true), ItemContaCorrenteData::getRefMB) + " "
				+ all(home.findItemsByCursoAluno(9561, 9510L), ItemContaCorrenteData::getRefMB));
		// In debt: fees 1 and 5 (110 owed), the certificate (12) and the fine (5); fee 1 has no fine yet: 10% of its 60.
		assertEquals("3 2 1|5 110 12 5 6.00", home.countItemsDivida(conta) + " " + home.countPropinasDivida(conta) + " "
				+ all(home.findPropinasDivida(conta, "950708", null), ItemContaCorrenteData::getItemConta) + " " + home.getValorPropinasDivida(conta)[0]
				+ " " + home.getValorEmolumentosDivida(conta)[0] + " " + home.getValorMultasDivida(conta) + " " + home.findValorPrevisaoMultas(conta));
		// Fee 2 falls due in 365 days.
		assertEquals("1 2 365 100.00 EUR", home.countPropinasVencer(conta, 400) + " " + all(home.findPropinasVencer(conta, 400, null),
				ItemContaCorrenteData::getItemConta) + " " + home.getDiasPropinasVencer(conta, 400) + " " + home.getValorPropinasVencer(conta, 400)[0]);
		// Three fees belong to propina 9501. Origin id 9501 resolves to item 1, item 2 gives the
		// description, and the limit-date query gives reference 950 000 002.
		assertEquals("3 1|2|5 1 Propina 95 - 2a 950 000 002", home.countPropinasByPropina(conta, 9501) + " "
				+ all(home.findPropinasByPropina(conta, 9501, null), ItemContaCorrenteData::getItemConta) + " " + home.findItemByIdOrigem(9501L).getItemConta()
				+ " " + home.findItem(conta, 2L).getDescricao() + " " + all(home.findDataLimiteOfRefMBByConta(conta), ItemContaCorrenteData::getRefMB));
	}

	@Test
	public void dynamicGroup() throws Exception {
		DynamicGroupHome home = DynamicGroupPostgresqlHome.getHome();
		// Without an order clause findAll must return every row, so its size equals countAll.
		assertEquals(home.countAll(), home.findAll(null).size());
		// Page 1 holds up to 1000 rows in descending GroupID order. The filter keeps only the two
		// 95xx groups, so other groups in the table do not change the expected "9502|9501".
		OrderByClause orderBy = new PGOrderByClause(1);
		orderBy.addProperty("GroupID", "DESC");
		orderBy.setRowsPerPage("1000");
		assertEquals("9502|9501", all(home.findAll(orderBy).stream().filter(g -> g.getGroupID().matches("95\\d\\d")).collect(Collectors.toList()),
				DynamicGroupData::getGroupID));
	}

	@Test
	public void cseConfiguration() throws Exception {
		CSEConfigurationData c = CSEConfigurationOracleHome.getHome().findCSEConfigurations();
		assertEquals("S N 3 30 S N S P S N", c.getVagasExclusivas() + " " + c.getActivarTipAluDiscpAtr() + " " + c.getTipAluDiscpAtrasada() + " "
				+ c.getMaximoInscritos() + " " + c.getProcPrestSitAlu() + " " + c.getMostraNotaNaoValdList() + " " + c.getValidaCorrespondencias() + " "
				+ c.getTurmaUnicaPorPeriodo() + " " + c.getEscOrdTunicas() + " " + c.getEscOrdTunicasPer());
		// assertSame requires the second finder to return the very object the first one did, not
		// just an equal one.
		assertSame(c, CSEConfigurationOracleHome.getHome().findMostraNotaNaoValidada());
	}

	@Test
	public void regrasInscricaoDisciplina() throws Exception {
		RegrasInscricaoDisciplinaOracleHome home = RegrasInscricaoDisciplinaOracleHome.getHome();
		// Course 9561, curricular year 1, 0 and discipline 9523 select rule 95, whose fields make
		// up the expected string.
		RegrasInscricaoDisciplinaData r = home.findAllRegrasDisciplina(9561, 1, 0, 9523L).get(0);
		assertEquals("95 Disciplinas aprovadas 2 1 1º Semestre N", r.getCdRegra() + " " + r.getDsRegra() + " " + r.getValorRef() + " " + r.getAsCurr()
				+ " " + r.getPeriodo() + " " + r.getDiscipAct());
		// Rule 95, index 1, named invalid: the student's value, 1 discipline approved before 950708; rule 1 not named.
		assertEquals("1 1 0", home.findAllRegrasInscriNormal("950708", "1S", 2, 9561, 9510L, 9561, 1, 0, 9523L, "R095I001").get(0).getValorAluno() + " "
				+ home.findAllRegrasInscriOpcao(9561, 1, 0, 9523L, "R095I001", "950708", 9540L, 1, 9510L, 2).get(0).getValorAluno() + " "
				+ home.findAllRegrasInscriNormal("950708", "1S", 2, 9561, 9510L, 9561, 1, 0, 9523L, "R001I001").size());
	}
}
