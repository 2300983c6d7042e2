/*
 * Drives CGDISAdminStage through StageDispatcher, after starting a local web service with
 * CGDIESServer and seeding marital status, id type, degree, institution, person, student and
 * history rows. Sessions log in through loginstage first. call adds the stage name and turns
 * name/value pairs into a request, and result pulls the "result" array out of a GET answer. The
 * tests cover access rules, page option lists, saving client settings to a properties file under
 * Conf.dir(), combo lists, mapping grids and the send log. Settings written by one test stay on
 * disk until stop deletes the configurations directory.
 */
package pt.bratevex.siges.entities.cgdis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Endpoint;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import model.dao.SigesNetDataUtil;
import pt.bratevex.cgd.CGDIESRequest;
import pt.bratevex.cgd.CGDIESWebService;
import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.Answer;
import pt.bratevex.dif.host.Conf;
import pt.bratevex.dif.host.DIFHost;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.siges.model.SIGESInstanceImpl;
import pt.bratevex.siges.model.data.cse.Histalun;
import services.caixaiu.cgd.wingman.iesservice.IdentificationCard;
import services.caixaiu.cgd.wingman.iesservice.server.CGDIESServer;

public class CGDISAdminStageTest {

	/**
	 * Kept so stop can shut the service down once every test has run.
	 */
	private static Endpoint cgd;

	@BeforeClass
	public static void start() throws Exception {
		// Started before any test so the sends in the log test reach a listening endpoint.
		cgd = CGDIESServer.start(Conf.host("cgdies.address", null), Conf.get("cgdies"));
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); Statement statement = connection.createStatement()) {
			statement.execute("INSERT INTO SIGES.T_TBEST_CIVIL VALUES (1, 'Solteiro'), (2, 'Casado')");
			statement.execute("INSERT INTO SIGES.T_TBTIPOS_ID VALUES (2, 'Cartão de Cidadão')");
			statement.execute("INSERT INTO CSE.T_TBGRAUS_CURSO VALUES (1, 'Licenciatura')");
			// 9910 has CD_PUBLICO 'S' and 9911 'N'; the institution grid is expected to list only
			// 9910.
			statement.execute("INSERT INTO SIGES.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC, CD_PUBLICO) VALUES (9910, 'Escola A', 'S'), (9911, 'Escola Velha', 'N')");
			// The two students, 30001 and 30002, each get a 202324 history row; these are the rows
			// the log test sends.
			statement.execute("INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (9500, 'Ana Sousa'), (9501, 'Rui Lopes')");
			statement.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (9501, 30001, 9500), (9501, 30002, 9501)");
			statement.execute("INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO) VALUES ('202324', 9501, 30001), ('202324', 9501, 30002)");
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		cgd.stop();
		// Files.walk in reverse order lists children before their parent directories, so each
		// directory is already empty when deleted.
		File configurations = new File(Conf.dir(), "configurations");
		if (configurations.exists())
			Files.walk(configurations.toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
	}

	/**
	 * parameters are read as name/value pairs; an odd count makes the last name read past the
	 * array end.
	 */
	private static Answer call(HostSession session, RESTAction action, String body, String... parameters) {
		Map<String, String> map = new HashMap<String, String>();
		// The stage name is put before the pairs, so a pair named stage would replace it.
		map.put("stage", "CGDISAdminStage");
		for (int i = 0; i < parameters.length; i += 2)
			map.put(parameters[i], parameters[i + 1]);
		return StageDispatcher.dispatch(new HostRequest(map, action, body, "127.0.0.1"), session);
	}

	private static JSONArray result(HostSession session, String... parameters) {
		// The answer content must be a JSON object carrying a "result" array.
		return JSONObject.fromObject(call(session, RESTAction.GET, "", parameters).content).getJSONArray("result");
	}

	private static HostSession admin() {
		HostSession session = new HostSession("cgd");
		// The login answer is ignored; later calls show whether the session holds the admin user.
		StageDispatcher.dispatch(new HostRequest(Map.of("stage", "loginstage", "username", "admin", "password", "a"), RESTAction.GET, "", "127.0.0.1"), session);
		return session;
	}

	@Test
	public void startUpRevokesPublicAccessToTheAdminService() throws Exception {
		DIFHost.startStandIns();
		// Three outcomes: an anonymous session is redirected to login, a teacher gets status 403,
		// and the admin gets the JSP view.
		assertEquals("page?stage=loginstage", call(new HostSession("anonymous"), RESTAction.GET, "").content);
		HostSession docente = new HostSession("docente");
		StageDispatcher.dispatch(new HostRequest(Map.of("stage", "loginstage", "username", "docente", "password", "d"), RESTAction.GET, "", "127.0.0.1"), docente);
		assertEquals(403, call(docente, RESTAction.GET, "").status);
		assertEquals("cgdis/cgdisadmin.jsp", call(admin(), RESTAction.GET, "").content);
	}

	@Test
	public void adminPageOffersTheCGDListsAndTheFilterOptions() throws Exception {
		// A GET answer exposes the stage object, so its option lists are read from it directly.
		CGDISAdminStage stage = (CGDISAdminStage) call(admin(), RESTAction.GET, "").stage;
		assertEquals("IES02", stage.getSchools().get(1).getKey());
		assertEquals("Estudante", stage.getMemberCategories().get(0).getValue());
		List<Option<String>> read = stage.getReadStatesForFilter();
		assertEquals("N", read.get(2).getKey());
		assertEquals("Não", read.get(2).getValue());
		assertEquals("Falha", stage.getStatesForFilter().get(2).getValue());
	}

	@Test
	public void clientSettingsAreCheckedSavedAndShown() throws Exception {
		HostSession admin = admin();
		// Missing group and category and a non-numeric memberNumber come back as a JSON map of
		// field to rule instead of being saved.
		JSONObject refused = JSONObject.fromObject(call(admin, RESTAction.POST, "", "_event", "clientData", "ies", "IES02", "memberNumber", "x").content);
		assertEquals("{\"group\":\"required\",\"memberCategoryCode\":\"required\",\"memberNumber\":\"numeric\"}", refused.getString("errors"));
		// Valid values are saved to CGDISConfigurations.properties. The next GET shows the stored
		// ies and active, and the CGDISConfigurations instance reports active too.
		call(admin, RESTAction.POST, "", "_event", "clientData", "ies", "IES02", "memberCategoryCode", "1", "group", "1", "memberNumber", "7", "active", "true");
		assertTrue(new File(Conf.dir(), "configurations/CGDISConfigurations.properties").exists());
		CGDISAdminStage shown = (CGDISAdminStage) call(admin, RESTAction.GET, "").stage;
		assertEquals("IES02", shown.ies);
		assertEquals(Boolean.TRUE, shown.active);
		assertEquals(Boolean.TRUE, CGDISConfigurations.getInstance().getActive());
	}

	@Test
	public void cgdReferenceDataComesAsComboJSON() {
		HostSession admin = admin();
		// Each event answers a list of key/value objects; index 1 of maritalStatuses is S, so that
		// list does not follow the seeded row order.
		assertEquals("{\"key\":\"1\",\"value\":\"Licenciatura\"}", result(admin, "_event", "academicDegrees").getString(0));
		assertEquals("{\"key\":\"CC\",\"value\":\"Cartão de Cidadão\"}", result(admin, "_event", "identificationCardTypes").getString(0));
		assertEquals("{\"key\":\"S\",\"value\":\"Solteiro\"}", result(admin, "_event", "maritalStatuses").getString(1));
		assertEquals("{\"key\":\"IES01\",\"value\":\"Escola Superior de Tecnologia\"}", result(admin, "_event", "instituitionsAjax").getString(0));
	}

	@Test
	public void mappingGridsListTheCodesAndStoreTheMappingPut() {
		HostSession admin = admin();
		// Two marital rows were seeded, so the grid has two rows. Institution 9911, seeded with
		// CD_PUBLICO 'N', is absent.
		assertEquals(2, result(admin, "_event", "estadosCivis").size());
		assertTrue(result(admin, "_event", "instituicoes").toString().contains("9910"));
		assertTrue(!result(admin, "_event", "instituicoes").toString().contains("9911"));
		// Each entry holds event, local id and mapped code; the PUT body carries the mapping, and
		// the answer echoes it back.
		String[][] puts = { { "estadosCivis", "2", "C" }, { "grauCurso", "1", "1" }, { "instituicoes", "9910", "IES01" }, { "tiposIdentificacao", "2", "CC" } };
		for (String[] put : puts) {
			Answer answer = call(admin, RESTAction.PUT, "{\"mapping\":\"" + put[2] + "\"}", "_event", put[0], "id", put[1]);
			assertEquals(put[2], JSONObject.fromObject(answer.content).getJSONArray("result").getJSONObject(0).getString("mapping"));
		}
		assertEquals("C", result(admin, "_event", "estadosCivis").getJSONObject(1).getString("mapping"));
		// After the PUTs each static map of CGDIESWebService holds exactly one entry, keyed by the
		// local code.
		assertEquals("{2=C}", CGDIESWebService.getMappedMaritalStatuses().toString());
		assertEquals("{9910=IES01}", CGDIESWebService.getMappedInstitutions().toString());
		assertEquals("{1=1}", CGDIESWebService.getMappedAccademicDegrees().toString());
		assertEquals("{2=CC}", CGDIESWebService.getMappedIdentificationTypes().toString());
	}

	@Test
	public void logListsFiltersAndMarksTheSendsAsRead() throws Exception {
		Session session = new SIGESInstanceImpl(null).getSession();
		session.beginTransaction();
		// Ordering by student puts 30001 at index 0 and 30002 at index 1, matching the loop below.
		List<Histalun> rows = session.createQuery("from Histalun h where h.id.codeCurso = 9501 order by h.id.codeAluno", Histalun.class).list();
		session.getTransaction().commit();
		for (int i = 0; i < 2; i++) {
			CGDIESRequest request = new CGDIESRequest();
			request.getClient().setIES("IES02");
			request.getClient().setMemberCategoryCode("1");
			// The second request leaves memberNumber null, so that send is refused and logged as a
			// failure, while the first succeeds.
			request.getClient().setMemberNumber(i == 0 ? "30001" : null);
			request.getPerson().setName("Aluno");
			((IdentificationCard) request.getPerson().getIdentificationCard().getValue()).setNumber("123");
			request.getStudent().setSchoolCode("E02");
			request.getStudent().setCourse("Informática");
			request.setHistalu(rows.get(i));
			CGDIESWebService.sendDataToCGD(request);
		}
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); Statement statement = connection.createStatement()) {
			// Moves the successful log rows to a fixed date inside the range the date filter below
			// asks for, so exactly one row matches it.
			statement.execute("UPDATE WEB_CGDIS.T_INTEGRATOR_LOG SET LOG_DATE = TIMESTAMP '2024-03-05 10:00:00' WHERE LOG_RESULT = 'S'");
		}
		HostSession admin = admin();
		// With no filter only failures are listed: one row, for student 30002, with the refusal
		// reason.
		JSONArray failed = result(admin, "_event", "log");
		assertEquals(1, failed.size());
		assertEquals("30002 - Rui Lopes", failed.getJSONObject(0).getString("aluno"));
		assertEquals("Falha", failed.getJSONObject(0).getString("resultCalc"));
		assertEquals("Refused: MemberNumber is required", failed.getJSONObject(0).getString("reason"));
		// Filter A lists every send; index 1 is the successful one, whose id is used below.
		JSONArray all = result(admin, "_event", "log", "logStateFilter", "A");
		assertEquals("Sucesso", all.getJSONObject(1).getString("resultCalc"));
		// Turning the date filter on without a start date returns a validation error instead of
		// rows.
		assertTrue(call(admin, RESTAction.GET, "", "_event", "log", "logDatesFilter", "S").content.contains("\"logDateIniFilter\":\"required\""));
		assertEquals(1, result(admin, "_event", "log", "logDatesFilter", "S", "logDateIniFilter", "01-03-2024", "logDateEndFilter", "31-03-2024").size());
		assertEquals(1, result(admin, "_event", "log", "reasonFilter", "Refused").size());
		String id = all.getJSONObject(1).getString("id");
		// A PUT with viewed Y marks that row read, so the read and unread filters then return one
		// row each.
		Answer read = call(admin, RESTAction.PUT, "{\"viewed\":\"Y\"}", "_event", "log", "id", id);
		assertEquals("Sim", JSONObject.fromObject(read.content).getJSONArray("result").getJSONObject(0).getString("viewedCalc"));
		assertEquals(id, result(admin, "_event", "log", "readFilter", "Y").getJSONObject(0).getString("id"));
		assertEquals(1, result(admin, "_event", "log", "readFilter", "N").size());
	}
}
