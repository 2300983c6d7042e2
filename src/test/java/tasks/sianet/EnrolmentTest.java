/*
 * Runs the enrolment jobs against the SIGES database after loading enrolment-rows.sql, with SEF,
 * inquiry, ficha azul and CGD servers started locally on addresses from Conf. start loads the rows
 * and gives the SEF server one stored answer and the inquiry server one filled entry. It also sets
 * the shared CGDISConfigurations instance; the instance's previous values are captured when the
 * class loads, and stop restores them. Tests build sessions either from a loaded registration or
 * through the login stage, dispatch tasks, and check the XML answers against the rows and the
 * stored PDF the tasks write. Properties set on EngineSianetConfiguration by one test are not
 * reset, so later tests run with them.
 */
package tasks.sianet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;
import javax.xml.xpath.XPathFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.TextField;
import com.sun.net.httpserver.HttpServer;

import model.dao.SigesNetDataUtil;
import model.sia.dao.FichaCGDHome;
import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.Conf;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.host.TaskDispatcher;
import pt.bratevex.siges.entities.config.sianet.SIAConfiguration;
import pt.sef.ceer.server.SEFServer;
import services.caixaiu.cgd.wingman.iesservice.server.CGDIESServer;
import tasks.sianet.data.SessionMatricula;
import tasks.sianet.requirement.engine.EngineSianetConfiguration;
import ul.standin.FichaAzulServer;
import ul.standin.InqueritosServer;

/** The enrolment jobs through /DIFTasks on the rows of enrolment-rows.sql, with the SEF, UL, ficha azul and CGD stand-ins. */
public class EnrolmentTest {

	/**
	 * Web service endpoints, closed with Endpoint.stop in stop.
	 */
	private static Endpoint sef, cgd;

	/**
	 * JDK HttpServer instances. stop(0) closes them without waiting for open exchanges to finish.
	 */
	private static HttpServer inqueritos, fichaAzul;

	/**
	 * Held so that start and stop change and restore the instance getInstance returns.
	 */
	private static final CGDISConfigurations cgdis = CGDISConfigurations.getInstance();

	/**
	 * Captured at class initialisation, before start changes anything. The order ies, category,
	 * institutions, marital statuses, card types, degrees is the index order stop restores from.
	 */
	private static final String[] cgdisBefore = { cgdis.getIes(), cgdis.getMemberCategoryCode(), cgdis.getMappingInstitutions(),
			cgdis.getMappingMaritalStatuses(), cgdis.getMappingIdentificationCardTypes(), cgdis.getMappingAcademicDegrees() };

	/**
	 * Captured before start sets the flag to true. stop puts it back.
	 */
	private static final Boolean activeBefore = cgdis.getActive();

	@BeforeClass
	public static void start() throws Exception {
		sql("RUNSCRIPT FROM 'classpath:enrolment-rows.sql'");
		Properties answers = new Properties(), filled = new Properties();
		// With this stored answer, the foreign student's SEF_VALIDACAO_ALUNOS requirement is
		// expected to come back valid with message ACEITAR_MATRICULA.
		answers.setProperty("resposta.BR", "Aceitar_Matricula");
		// With this one key set to true, the inquiry requirement is expected valid for student
		// 96001 and not for 96002.
		filled.setProperty("9601.96001", "true");
		sef = SEFServer.start(Conf.host("sef.address", null), answers);
		inqueritos = InqueritosServer.start(Conf.host("inqueritos.address", null), filled);
		fichaAzul = FichaAzulServer.start(Conf.host("fichaazul.address", null));
		cgd = CGDIESServer.start(Conf.host("cgdies.address", null), Conf.get("cgdies"));
		// Activates the CGD integration with mappings for the test codes. The mapping "9601=IES02"
		// is why the log row for 96001 asserted later names IES IES02.
		cgdis.setActive(true);
		cgdis.setIes("IES01");
		cgdis.setMemberCategoryCode("1");
		cgdis.setMappingInstitutions("9601=IES02");
		cgdis.setMappingMaritalStatuses("96=S");
		cgdis.setMappingIdentificationCardTypes("96=CC");
		cgdis.setMappingAcademicDegrees("96=1");
	}

	@AfterClass
	public static void stop() throws Exception {
		sef.stop();
		cgd.stop();
		inqueritos.stop(0);
		fichaAzul.stop(0);
		// Removes the log rows written for students 96000 to 96999, so the next run starts without
		// them.
		sql("DELETE FROM WEB_CGDIS.T_INTEGRATOR_LOG WHERE CD_ALUNO BETWEEN 96000 AND 96999");
		cgdis.setActive(activeBefore);
		cgdis.setIes(cgdisBefore[0]);
		cgdis.setMemberCategoryCode(cgdisBefore[1]);
		cgdis.setMappingInstitutions(cgdisBefore[2]);
		cgdis.setMappingMaritalStatuses(cgdisBefore[3]);
		cgdis.setMappingIdentificationCardTypes(cgdisBefore[4]);
		cgdis.setMappingAcademicDegrees(cgdisBefore[5]);
		// Removes engineSianet.properties from the Conf directory once the tests are done.
		new File(Conf.dir(), "engineSianet.properties").delete();
	}

	/**
	 * A statement not starting with "SELECT" (the check is case-sensitive) is executed and gives
	 * null. A SELECT returns the first column of every row joined by single spaces, and a NULL
	 * value appears as the text "null".
	 */
	private static String sql(String statement) throws Exception {
		try (Connection connection = SigesNetDataUtil.getSigesConnection()) {
			if (!statement.startsWith("SELECT")) {
				connection.createStatement().execute(statement);
				return null;
			}
			ResultSet rs = connection.createStatement().executeQuery(statement);
			StringBuilder rows = new StringBuilder();
			while (rs.next())
				rows.append(rows.length() == 0 ? "" : " ").append(rs.getString(1));
			return rows.toString();
		}
	}

	/** A session holding the student's 2026/27 registration, as the enrolment's earlier steps leave it. */
	private static HostSession registration(long aluno) throws Exception {
		// The session name includes the student number, so each registration gets its own session.
		// No login takes place; the session holds only the SessionMatricula stored under
		// SIA_SESSION_MATRICULA.
		HostSession session = new HostSession("s" + aluno);
		session.addAttribute("SIA_SESSION_MATRICULA", SessionMatricula.loadSessionObject(aluno, 9601, "202627", "A", false, "pt"));
		return session;
	}

	/**
	 * Returns the parsed answer instead of storing it, so a test can keep several answers side by
	 * side.
	 */
	private static Document task(HostSession session, String... parameters) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		String xml = TaskDispatcher.dispatch(new HostRequest(values, RESTAction.GET, "", "127.0.0.1"), session).content;
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private static String at(Document answer, String xpath) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(xpath, answer);
	}

	/** name valid additional-message [url-answered] of each requirement. */
	private static String requirements(Document answer) throws Exception {
		StringBuilder text = new StringBuilder();
		// count() comes back as text such as "3", hence parseInt. The loop starts at 1 because
		// XPath positions are 1-based.
		int rows = Integer.parseInt(at(answer, "count(//row)"));
		// Each line is name, valid flag and message, separated by spaces. The url flag follows
		// only when the row's external attribute is "true". An empty message leaves two spaces, as
		// in "FICHA_AZUL false  true".
		for (int i = 1; i <= rows; i++)
			text.append(at(answer, "//row[" + i + "]/column[@id='name']")).append(' ').append(at(answer, "//row[" + i + "]/column[@id='valid']"))
					.append(' ').append(at(answer, "//row[" + i + "]/column[@id='adicionalMessage']"))
					.append(at(answer, "//row[" + i + "]/attribute[@name='external']").equals("true")
							? " " + at(answer, "//row[" + i + "]/attribute[@name='urlAvailable']") : "")
					.append('\n');
		return text.toString();
	}

	@Test
	public void engineRunsTheActiveRequirementsAndStoresTheMetOnes() throws Exception {
		// After the first run the assertion reads FICHA_AZUL back as M and DADOS_CGD as empty. So
		// running the engine rewrites the ON and OFF values set here.
		EngineSianetConfiguration configuration = EngineSianetConfiguration.getInstance();
		configuration.setProperty("PROPINAS", "M,I");
		configuration.setProperty("SEF_VALIDACAO_ALUNOS", "m");
		configuration.setProperty("INQUERITOS_SATISFACAO_UL_VALIDACAO", "M,I");
		configuration.setProperty("FICHA_AZUL", "ON");
		configuration.setProperty("DADOS_CGD", "OFF");
		Document nacional = task(registration(96001), "task", "tasks.sianet.requirement.PreRequisitos");
		assertEquals("FICHA_AZUL false  true\nINQUERITOS_SATISFACAO_UL_VALIDACAO true ACEITAR_MATRICULA\nPROPINAS true \n", requirements(nacional));
		// Only the requirements reported true are stored. For registration 9601 that is the
		// inquiry and PROPINAS, not FICHA_AZUL.
		assertEquals("INQUERITOS_SATISFACAO_UL_VALIDACAO PROPINAS",
				sql("SELECT ID_PRE_REQUISITO FROM SIA_OPTICO.T_PRE_REQUISITOS_MATRICULA WHERE NR_MATRICULA = 9601 ORDER BY 1"));
		assertEquals("M ", configuration.getProperty("FICHA_AZUL") + " " + configuration.getProperty("DADOS_CGD"));
		Document estrangeiro = task(registration(96002), "task", "tasks.sianet.requirement.PreRequisitos");
		assertEquals("FICHA_AZUL false  true\nINQUERITOS_SATISFACAO_UL_VALIDACAO false ACEITAR_MATRICULA_ENCAMINHAR_INQUERITO_UL\n"
				+ "PROPINAS false \nSEF_VALIDACAO_ALUNOS true ACEITAR_MATRICULA\n", requirements(estrangeiro));
		// The foreign student fails some requirements, so validouPreRequisitos is false. Apart
		// from any DADOS_CGD row, SEF_VALIDACAO_ALUNOS is the only requirement stored.
		assertEquals("false SEF_VALIDACAO_ALUNOS", at(estrangeiro, "//response[@key='validouPreRequisitos']") + " "
				+ sql("SELECT ID_PRE_REQUISITO FROM SIA_OPTICO.T_PRE_REQUISITOS_MATRICULA WHERE NR_MATRICULA = 9602 AND ID_PRE_REQUISITO <> 'DADOS_CGD'"));
	}

	@Test
	public void cgdFormIsStoredAsPdfWithTheConsentThenBackToThePreRequisites() throws Exception {
		// Switches DADOS_CGD on through the shared engine configuration; later tests inherit it.
		EngineSianetConfiguration.getInstance().setProperty("DADOS_CGD", "M,I");
		HostSession session = registration(96002);
		Document page = task(session, "task", "tasks.sianet.requirement.FichaCGD");
		assertEquals("true true", at(page, "//response[@key='autorizaEnvioWSCGD']") + " " + at(page, "//response[@key='envioPorWebserviceCGD43']"));
		// Sending tomeiConhecimento S with the checkbox on gives a redirect to service INDSP stage
		// 4 and sets PERMITE_ENVIO_DADOS_CGD to S on registration 9602.
		Document saved = task(session, "task", "tasks.sianet.requirement.GravarFichaCGD", "tomeiConhecimento", "S", "autorizaEnvioWSCGD", "on");
		assertEquals("true DIFTasks?_MD_=1&_SR_=INDSP&_ST_=4", at(saved, "/DIFTask/@result") + " " + at(saved, "//redirect"));
		assertEquals("S", sql("SELECT PERMITE_ENVIO_DADOS_CGD FROM SIA_OPTICO.T_MATRICULAS WHERE NR_MATRICULA = 9602"));
		// storedForm reads the PDF the save wrote and exposes its AcroForm fields by name.
		com.lowagie.text.pdf.AcroFields form = storedForm();
		assertEquals("Bruno Estrangeiro BR96002 Gestao Brasil Yes", form.getField("T_NomeComp") + " " + form.getField("T_DocIdent") + " "
				+ form.getField("T_Curso") + " " + form.getField("T_NatPais") + " " + form.getField("CB_0_0"));
		// Dispatching by _SR_ and _ST_ alone, on the same session, shows the pre-requisites again,
		// where DADOS_CGD is now valid.
		Document back = task(session, "_SR_", "INDSP", "_ST_", "4");
		assertEquals("true", at(back, "//row[@id='DADOS_CGD']/column[@id='valid']"));

		// Without a country of residence the form still gets the course and the student's number.
		sql("UPDATE CSE.T_ALUNOS SET CD_PAIS_MORADA = NULL WHERE CD_ALUNO = 96002");
		// The finally restores the country even when the save throws, so later tests read the
		// student's original row.
		try {
			task(session, "task", "tasks.sianet.requirement.GravarFichaCGD", "tomeiConhecimento", "S", "autorizaEnvioWSCGD", "on");
		} finally {
			sql("UPDATE CSE.T_ALUNOS SET CD_PAIS_MORADA = 9601 WHERE CD_ALUNO = 96002");
		}
		form = storedForm();
		// In the form read after the second save, T_Pais_Coresp is empty while the course, student
		// number and T_Cod_EstEns are filled.
		assertEquals(" Gestao 96002 9601", form.getField("T_Pais_Coresp") + " " + form.getField("T_Curso") + " " + form.getField("T_NumAuno")
				+ " " + form.getField("T_Cod_EstEns"));
	}

	private static com.lowagie.text.pdf.AcroFields storedForm() throws Exception {
		try (Connection connection = SigesNetDataUtil.getSigesConnection()) {
			// Reads the first row for registration 9602 with ID MODELO_CGD. rs.next() is not
			// checked, so when no row exists getBytes throws an SQLException.
			ResultSet rs = connection.createStatement().executeQuery(
					"SELECT DOCUMENTO FROM SIA_OPTICO.T_DOCUMENTOS_IMPRIMIR WHERE NR_MATRICULA = 9602 AND ID = 'MODELO_CGD'");
			rs.next();
			return new PdfReader(rs.getBytes(1)).getAcroFields();
		}
	}

	private static HostSession login(String user) {
		// Every user signs in with password "a", and the session is named after the user.
		HostSession session = new HostSession(user);
		Map<String, String> login = new HashMap<String, String>();
		login.put("stage", "loginstage");
		login.put("username", user);
		login.put("password", "a");
		StageDispatcher.dispatch(new HostRequest(login, RESTAction.POST, "", "127.0.0.1"), session);
		return session;
	}

	@Test
	public void classChoiceGoesToThePreRequisitesFirstElseShowsTheEnrolledClasses() throws Exception {
		// al96009's class choice stops at once with an invalid result.
		assertEquals("invalid: Problema a obter hist&otilde;rico do aluno!",
				at(task(login("al96009"), "task", "tasks.sianet.EscolhaTurmasInscri"), "/DIFTask/@result"));
		HostSession session = login("al96003");
		SIAConfiguration.getInstance().setPreRequisitosAtivoTurmasInscri(true);
		Document detour = task(session, "task", "tasks.sianet.EscolhaTurmasInscri", "_SR_", "INDSP", "_ST_", "3");
		assertEquals("DIFTasks?_MD_=1&_SR_=INDSP&_ST_=4", at(detour, "//redirect"));
		assertEquals("I E", sql("SELECT TP_MATRICULA || ' ' || CD_ESTADO FROM SIA_OPTICO.T_MATRICULAS WHERE CD_ALUNO = 96003"));
		// Only PROPINAS active, and met: the registration records it and the class choice goes on to the classes.
		EngineSianetConfiguration configuration = EngineSianetConfiguration.getInstance();
		for (String requirement : new String[] { "SEF_VALIDACAO_ALUNOS", "INQUERITOS_SATISFACAO_UL_VALIDACAO", "FICHA_AZUL", "DADOS_CGD" })
			configuration.setProperty(requirement, "");
		configuration.setProperty("PROPINAS", "M,I");
		Document preRequisitos = task(session, "_SR_", "INDSP", "_ST_", "4");
		assertEquals("TurmasInscri true S", at(preRequisitos, "//response[@key='backStage']") + " "
				+ at(preRequisitos, "//response[@key='validouPreRequisitos']") + " "
				+ sql("SELECT VALIDOU_PRE_REQUISITOS FROM SIA_OPTICO.T_MATRICULAS WHERE CD_ALUNO = 96003"));
		Document classes = task(session, "task", "tasks.sianet.EscolhaTurmasInscri", "_SR_", "INDSP", "_ST_", "3");
		SIAConfiguration.getInstance().setPreRequisitosAtivoTurmasInscri(false);
		// Row 9601-1S shows T1 with no note. Row 9602-1S shows T9 with the note "invalida", and
		// turmasValidas is false.
		assertEquals("2026-27 false T1  T9 invalida", at(classes, "//information[@key='LECTIVO']") + " "
				+ at(classes, "//response[@key='turmasValidas']") + " " + at(classes, "//row[@id='9601-1S']/column[@id='T']") + " "
				+ at(classes, "//row[@id='9601-1S']/column[@id='T']/@note") + " " + at(classes, "//row[@id='9602-1S']/column[@id='T']") + " "
				+ at(classes, "//row[@id='9602-1S']/column[@id='T']/@note"));
	}

	@Test
	public void finishingMakesTheRegistrationDefinitiveAndSendsTheStudentToCGD() throws Exception {
		// The CGD consent is set first. After finishing, the integrator log holds result S for
		// 96001 with the IES mapped in start.
		sql("UPDATE SIA_OPTICO.T_MATRICULAS SET PERMITE_ENVIO_DADOS_CGD = 'S' WHERE NR_MATRICULA = 9601");
		Document done = task(registration(96001), "task", "tasks.sianet.iss.FinalizarMatricula");
		// Response keys join the registration and the year: 9601 and 202627 give 9601202627. An
		// empty value there goes with finalizada true and state D.
		assertEquals(" true D", at(done, "//response[@key='9601202627']") + " " + at(done, "//response[@key='finalizada']") + " "
				+ sql("SELECT CD_ESTADO FROM SIA_OPTICO.T_MATRICULAS WHERE NR_MATRICULA = 9601"));
		assertEquals("S Registered member 96001 of IES IES02", sql("SELECT LOG_RESULT || ' ' || REASON FROM WEB_CGDIS.T_INTEGRATOR_LOG WHERE CD_ALUNO = 96001"));
		Document refused = task(registration(96002), "task", "tasks.sianet.iss.FinalizarMatricula");
		// For 96002 the same kind of key holds the refusal message, and the registration state
		// stays P.
		assertEquals("O aluno 96002 não tem disciplinas inscritas em 202627 P", at(refused, "//response[@key='9602202627']") + " "
				+ sql("SELECT CD_ESTADO FROM SIA_OPTICO.T_MATRICULAS WHERE NR_MATRICULA = 9602"));
	}

	@Test
	public void fichaCGDHomeMainComparesAFormsFieldsWithTheKnownOnes() throws Exception {
		File changed = File.createTempFile("cgd43", ".pdf");
		// Copies the bundled CGD43.pdf with T_Email removed and a text field T_Novo added on page
		// 1, so the comparison finds one field on each side.
		PdfStamper stamper = new PdfStamper(new PdfReader(getClass().getClassLoader().getResourceAsStream("pdf/CGD43.pdf")), new FileOutputStream(changed));
		stamper.getAcroFields().removeField("T_Email");
		stamper.addAnnotation(new TextField(stamper.getWriter(), new Rectangle(40, 40, 200, 60), "T_Novo").getTextField(), 1);
		stamper.close();
		// System.out is swapped for a UTF-8 buffer with auto-flush. The finally puts it back and
		// deletes the temp file, even when main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			FichaCGDHome.main(new String[] { changed.getPath() });
			// With no argument main checks the bundled form, whose report is expected to list zero
			// new fields.
			FichaCGDHome.main(new String[0]);
		} finally {
			System.setOut(out);
			changed.delete();
		}
		// Carriage returns are dropped so the expected "\n" line breaks match whatever line
		// separator the platform uses.
		String text = printed.toString("UTF-8").replace("\r", "");
		assertTrue(text, text.contains("novos campos: 1\n[T_Novo]\n--------------------\nTotal de campos eliminados: 1\n[T_Email]\n"
				+ "--------------------\nTotal de campos eliminados referenciados: 1\n[T_Email]"));
		assertTrue(text, text.contains("CGD43.pdf\n--------------------\nTotal de novos campos: 0\n"));
	}
}
