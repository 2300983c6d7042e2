/*
 * Runs the timetable tasks end to end against the SIGES connection once timetable-rows.sql has
 * been loaded for the class. Each test signs a user in on a fresh session, dispatches a task by
 * class name and keeps the parsed XML answer in one static field. The XPath helper reads that
 * field, so each assertion refers to the latest task call. Assertions join several XPath results
 * with spaces, so a single comparison checks them together and a failure shows them all.
 */
package tasks.cshnet;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import model.dao.SigesNetDataUtil;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.host.TaskDispatcher;

/** The timetable tasks through /DIFTasks on the rows of timetable-rows.sql (two years, two weeks of October 2025). */
public class TimetablesTest {

	/**
	 * Set by task and read by at. Each task call replaces it.
	 */
	private static Document answer;

	@BeforeClass
	public static void rows() throws Exception {
		// RUNSCRIPT is the H2 statement that runs an SQL script, read here from the classpath.
		// try-with-resources closes the connection once the script has run.
		try (Connection connection = SigesNetDataUtil.getSigesConnection()) {
			connection.createStatement().execute("RUNSCRIPT FROM 'classpath:timetable-rows.sql'");
		}
	}

	/** Runs a task as the user (password = its conf password) and keeps its XML answer. */
	private static void task(String user, String password, String... parameters) throws Exception {
		// A new session per call keeps state from one task out of the next. The login stage has to
		// run first so that the task dispatch sees the signed-in user.
		HostSession session = new HostSession("s");
		Map<String, String> login = new HashMap<String, String>();
		login.put("stage", "loginstage");
		login.put("username", user);
		login.put("password", password);
		StageDispatcher.dispatch(new HostRequest(login, RESTAction.POST, "", "127.0.0.1"), session);
		Map<String, String> values = new HashMap<String, String>();
		// Pairs are read two at a time: ("task", "X", "cdLectivo", "202526") gives two entries. An
		// odd count throws on the last name.
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		String xml = TaskDispatcher.dispatch(new HostRequest(values, RESTAction.GET, "", "127.0.0.1"), session).content;
		// The task's answer must be well-formed XML. A parse error fails the test with its
		// exception.
		answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private static String at(String xpath) throws Exception {
		// Returns the XPath string value. That is the text of the first matching node, an empty
		// string when nothing matches, and the number as text for count(), e.g. "2".
		return XPathFactory.newInstance().newXPath().evaluate(xpath, answer);
	}

	@Test
	public void studentTimetableByPeriodOrByWeek() throws Exception {
		// No year asked and today's year has no timetable: the newest year with one.
		task("aluno", "al", "task", "tasks.cshnet.MostrarHorarioAlunoReferencia");
		assertEquals("true 202526 R 2", at("/DIFTask/@result") + " " + at("//response[@key='anoLectivo']") + " "
				+ at("//response[@key='tipoHorario']") + " " + at("//response[@key='totalAulas']"));
		assertEquals("2 #FF0000 Matematica<br />Sala 1.07 - T1", at("//cell[@column='2']/@merge") + " " + at("//cell[@column='2']/@color")
				+ " " + at("//cell[@column='2']/text"));
		assertEquals("DIFTasks?_AP_=3&_MD_=1&_SR_=117&_ST_=1&cd_aluno=20001&cod_curso=9001&cd_plano=1&cd_discip=501&cd_ramo=0",
				at("//cell[@column='2']/detail[@key='7']/@link"));
		assertEquals("1 Semestre - 15-09-2025 | 31-01-2026", at("//information[@key='PERIODO_LECTIVO']"));

		task("aluno", "al", "task", "tasks.cshnet.MostrarHorarioAluno", "tipoHorario", "S", "cdLectivo", "202526", "dtInicial", "06-10-2025");
		// dtInicial 06-10-2025 puts that date in column 2 and the next day, 07-10-2025, in column
		// 3. For this week of the loaded rows, only the forward navigation flag is true.
		assertEquals("06-10-2025 07-10-2025 false true 2", at("//column[@id='2']/@date") + " " + at("//column[@id='3']/@date") + " "
				+ at("/DIFTask/HorarioAluno/@showPrev") + " " + at("/DIFTask/HorarioAluno/@showNext") + " " + at("count(//cell)"));

		// A course but no student code: the task's own check answers.
		task("docente", "d", "task", "tasks.cshnet.MostrarHorarioAluno", "cd_curso", "9001", "tipoHorario", "S", "cdLectivo", "202526", "dtInicial", "06-10-2025");
		// Here the task's own validation message is the result attribute, after the "invalid: "
		// prefix.
		assertEquals("invalid: No foi possivel calular o cdigo do Aluno", at("/DIFTask/@result"));
	}

	@Test
	public void teacherTimetableByPeriodOrByWeek() throws Exception {
		task("docente", "d", "task", "tasks.cshnet.MostrarHorarioDocenteReferencia", "cdLectivo", "202526");
		assertEquals("D. Exemplo 2", at("//response[@key='nomeDocente']") + " " + at("count(//HorarioDocente/cell)"));

		task("docente", "d", "task", "tasks.cshnet.MostrarHorarioDocenteSemanal", "cdLectivo", "202526", "dtInicial", "13-10-2025");
		// Two turmas of one discipline at one time share a cell; only a theory lesson without a summary gets the summary link.
		assertEquals("Matematica<br />Sala 1.07 - T1<br />Sala 2.01 - T2", at("//cell[@column='2']/text"));
		// The link carries the occupation, discipline, turma T2 and year. Column 3 is then
		// asserted to have no detail with key 11 at all.
		assertEquals("page?stage=ListarAulas&dtOcupacao=13-10-2025&campoReferencia=1&nrDetalhe=2&nrOcupacao=105&cdDiscip=501&cdTurma=T2&anoLectivo=202526",
				at("//cell[@column='2']/detail[@key='11']/@link"));
		assertEquals("0", at("count(//cell[@column='3']/detail[@key='11'])"));
	}

	@Test
	public void classGroupTimetable() throws Exception {
		task("docente", "d", "task", "tasks.cshnet.MostrarHorarioTurma", "turmaUnica", "EI1", "cdCursoTurma", "9001", "cdLectivo", "202526",
				"tipoHorario", "S", "dtInicial", "06-10-2025");
		assertEquals("EI1 2 Docente de Exemplo", at("//response[@key='turmaUnica']") + " " + at("count(//HorarioTurmaUnica/cell)") + " "
				+ at("//cell[@column='2']/detail[@key='8']"));
		// substring-after and substring-before cut the nrOcupacao value out of the link, which
		// gives 101 here. This only works when another "&" parameter follows it.
		assertEquals("101", at("substring-before(substring-after(//cell[@column='2']/detail[@key='13']/@link, 'nrOcupacao='), '&')"));
	}

	@Test
	public void teacherClassGroupsPaged() throws Exception {
		// MAX_NUM_ROWS 1 with page counter 2 asks for the second one-row page. totalPages 2
		// therefore means two class groups in all, and the row shown is EI2.
		task("docente", "d", "task", "tasks.cshnet.ListaTurmasDocente", "cdLectivo", "202526", "tipoHorario", "R", "MAX_NUM_ROWS", "1",
				"turmasUnicas_pageCounter", "2");
		assertEquals("2 1 EI2 9001 202526", at("//Datatable/@totalPages") + " " + at("count(//Datatable/row)") + " "
				+ at("//row/column[@id='turmaUnica']") + " " + at("//row/attribute[@name='cdCursoTurma']") + " "
				+ at("//row/attribute[@name='cdLectivo']"));
	}
}
