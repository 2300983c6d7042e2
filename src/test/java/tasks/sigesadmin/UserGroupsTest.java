/*
 * Loads fixed rows into two databases once, then checks which groups users end up in when they
 * sign in, and how group-editing and self-registration tasks answer. Sign-ins go through
 * StageDispatcher with a loginstage request. Tasks go through TaskDispatcher, and their XML reply
 * is parsed into the shared static answer. The helper at only queries that last reply, so each
 * task call must come before the assertions that read it. The tests share database state: one of
 * them saves group 100 and inserts a row for it.
 */
package tasks.sigesadmin;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import model.dao.SigesNetDataUtil;
import modules.validatedynamicinfo.implementation.sigesnet.ValidateDynamicInfoImpl;
import modules.validatedynamicinfo.trasnferobjects.UserDetailedInfo;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.host.TaskDispatcher;

/**
 * User groups on the rows of user-groups-rows.sql (Oracle stand-in) and user-groups-repository.sql
 * (PostgreSQL): main and dynamic groups decided at sign-in, group editing, self-registration.
 */
public class UserGroupsTest {

	/**
	 * The parsed XML of the most recent task call; each task call replaces it, and at evaluates
	 * every XPath against it.
	 */
	private static Document answer;

	@BeforeClass
	public static void rows() throws Exception {
		// The first script is run with the database's own RUNSCRIPT command, which loads it from
		// the classpath.
		try (Connection connection = SigesNetDataUtil.getSigesConnection()) {
			connection.createStatement().execute("RUNSCRIPT FROM 'classpath:user-groups-rows.sql'");
		}
		try (Connection connection = SigesNetDataUtil.getRepositoryConnection()) {
			// The repository script is read whole as UTF-8 and handed to a single execute call.
			connection.createStatement().execute(new String(
					UserGroupsTest.class.getResourceAsStream("/user-groups-repository.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Signs the user in (password "g"; null: nobody) and answers the session. */
	private static HostSession signIn(String user) {
		HostSession session = new HostSession("s");
		// With a null user no login stage is dispatched, so the session stays anonymous.
		if (user != null)
			StageDispatcher.dispatch(request("stage", "loginstage", "username", user, "password", "g"), session);
		return session;
	}

	/**
	 * Parameters come as alternating name and value, e.g. ("task", "X", "action", "save") gives
	 * {task=X, action=save}. An odd count throws when reading parameters[i + 1], and a repeated
	 * name keeps its last value.
	 */
	private static HostRequest request(String... parameters) {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		return new HostRequest(values, RESTAction.GET, "", "127.0.0.1");
	}

	private static String groups(String user) {
		// Answers the group IDs in the collection's toString form, e.g. "[Alumni]", so the
		// expected strings also depend on the collection's iteration order.
		return signIn(user).getUser().getGroupIDs().toString();
	}

	private static void task(HostSession session, String... parameters) throws Exception {
		String xml = TaskDispatcher.dispatch(request(parameters), session).content;
		answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private static String at(String xpath) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(xpath, answer);
	}

	@Test
	public void mainGroupRecomputedOnSignIn() {
		assertEquals("[Alumni]", groups("gr_concluido"));
		// Only the first group is checked here because this user also gets DocentesInformatica, as
		// the next test shows.
		assertEquals("Docentes", signIn("gr_docente").getUser().getGroupIDs().iterator().next());
		assertEquals("[Funcionarios]", groups("gr_funcionario"));
		assertEquals("[Alunos]", groups("gr_candidato"));
	}

	@Test
	public void dynamicGroupsDecidedOnSignIn() {
		// 97's dates include today, 98's don't: the student of course 7701 gets 97 only.
		assertEquals("[Alunos, BolseirosAtuais]", groups("gr_aluno"));
		assertEquals("[Alunos]", groups("gr_outro"));
		assertEquals("[Docentes, DocentesInformatica]", groups("gr_docente"));
		assertEquals("[Candidatos, CandidatosAtuais]", groups("gr_candidato2"));

		Map<String, String> details = new HashMap<String, String>();
		details.put("cd_curso", "7701");
		details.put("cd_aluno", "770002");
		// Calls the module directly for group 97 with the 7701 student's details and false as the
		// last argument; the result must list 97.
		UserDetailedInfo allUsersMode = new ValidateDynamicInfoImpl().processGroupMembership((short) 97,
				new UserDetailedInfo((short) 3, details), false);
		assertEquals("[97]", allUsersMode.getGroups().toString());

		// One module deciding for two users in turn, one user at a time: the second one gets his own answer.
		ValidateDynamicInfoImpl module = new ValidateDynamicInfoImpl();
		Map<String, String> other = new HashMap<String, String>();
		other.put("cd_curso", "7702");
		other.put("cd_aluno", "770003");
		// The result is discarded; this call only makes the module decide for a different student
		// before the checked call.
		module.processGroupMembership((short) 97, new UserDetailedInfo((short) 3, other), true);
		assertEquals("[97]", module.processGroupMembership((short) 97, new UserDetailedInfo((short) 3, details), true).getGroups().toString());
	}

	@Test
	public void groupTurnedDynamicAndBack() throws Exception {
		HostSession admin = signIn("admin");
		// Saving with no groupId creates the group. The expected reply gives it id 100, echoes the
		// dynamic flag and dates, and lists 7 groups.
		task(admin, "task", "tasks.sigesadmin.ChangeGrupo", "action", "save", "groupName", "Bolseiros2026", "parentGroupId", "3",
				"groupDynamic", "S", "startDate", "01-01-2026", "endDate", "31-12-2026");
		assertEquals("true 100 S 01-01-2026 31-12-2026 7", at("/DIFTask/@result") + " " + at("//Group/@groupId") + " "
				+ at("//DynamicGroups/L/@GroupDynamic") + " " + at("//DynamicGroups/L/@startDate") + " " + at("//DynamicGroups/L/@endDate")
				+ " " + at("count(//Groups/L)"));

		try (Connection connection = SigesNetDataUtil.getRepositoryConnection()) {
			// Adds a definition row for group 100, so the switch back to N has a row to remove.
			// The connection stays open while the task runs, and the count is taken afterwards.
			connection.createStatement().execute("INSERT INTO sigesnet.groupDefinition VALUES (100, 1, 3, 'CD_CURSO', '7701', NULL)");
			task(admin, "task", "tasks.sigesadmin.ChangeGrupo", "action", "save", "groupId", "100", "groupDynamic", "N");
			ResultSet rows = connection.createStatement().executeQuery("SELECT (SELECT COUNT(*) FROM sigesnet.dynamicGroup WHERE groupID = 100)"
					+ " + (SELECT COUNT(*) FROM sigesnet.groupDefinition WHERE groupID = 100)");
			rows.next();
			// A final 0 means no dynamicGroup or groupDefinition rows remain for group 100 after
			// it stops being dynamic.
			assertEquals("true N 12 0", at("/DIFTask/@result") + " " + at("//DynamicGroups/L/@GroupDynamic") + " " + at("count(//Groups/L)")
					+ " " + rows.getInt(1));
		}

		// A save with neither groupId nor groupName must fail, with an error of type create.
		task(admin, "task", "tasks.sigesadmin.ChangeGrupo", "action", "save", "groupDynamic", "S");
		assertEquals("false create", at("/DIFTask/@result") + " " + at("//Error/L/@type"));
	}

	@Test
	public void selfRegistrationProfilesAndFormulaOptions() throws Exception {
		HostSession visitor = signIn(null);
		// The anonymous visitor must be offered three profiles (groups 3, 5 and 7), and the
		// existing-user name "ana" must be echoed back.
		task(visitor, "task", "tasks.sigesadmin.autoregisto.ARInsereDadosUtilizador", "alertMsg", "allreadyRegistered",
				"utilizadoresExistentes", "ana");
		assertEquals("3 3 false ana loadFormulaOptions", at("count(//SelectablePerfis/L)") + " "
				+ at("count(//SelectablePerfis/L[@groupId='3' or @groupId='5' or @groupId='7'])") + " "
				+ at("//response[@key='permiteAutoRegistoFuncionarios']") + " " + at("//response[@key='detectadosUtilizadoresExistentes']")
				+ " " + at("//AjaxMethods/@loadFormulaOptions"));
		task(visitor, "task", "tasks.sigesadmin.autoregisto.ARInsereDadosUtilizador", "_event", "loadFormulaOptions", "group_id", "7");
		// For group 7 the formula is not limited to new users (N).
		assertEquals("7 N", at("//Formula/@formulaGroupId") + " " + at("//Formula/@formulaNewUsers"));

		// A user whose registration is incomplete may also complete it as a plain user (group 1), always as a new user.
		HostSession incomplete = signIn("gr_incompleto");
		// This session is signed in with an incomplete registration; for it group 1 is offered and
		// its formula is for new users (S).
		task(incomplete, "task", "tasks.sigesadmin.autoregisto.ARInsereDadosUtilizador");
		assertEquals("Utilizadores", at("//SelectablePerfis/L[@groupId='1']/@groupName"));
		task(incomplete, "task", "tasks.sigesadmin.autoregisto.ARInsereDadosUtilizador", "_event", "loadFormulaOptions", "group_id", "1");
		assertEquals("S", at("//Formula/@formulaNewUsers"));
	}
}
