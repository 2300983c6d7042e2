/*
 * Checks that the discipline-page task reads its context from the request parameters, takes any
 * value not sent from what the session already holds, and answers with an XML redirect. One
 * session is used throughout. A user signs in through the login stage. The first task is then
 * dispatched by its numeric application, module, service and stage codes with a full context. The
 * second is dispatched by class name with only a new discipline, so its result depends on the
 * session state the first call left.
 */
package tasks.csenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.Answer;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.host.TaskDispatcher;
import tasks.SigesNetSessionKeys;

public class PaginaDisciplinaTest {

	/**
	 * Builds a GET request from alternating name and value arguments. An odd count throws
	 * ArrayIndexOutOfBoundsException when it reads the value for the last name, and a repeated
	 * name keeps its last value.
	 */
	static HostRequest request(String... parameters) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			map.put(parameters[i], parameters[i + 1]);
		return new HostRequest(map, RESTAction.GET, "", "127.0.0.1");
	}

	@Test
	public void contextFromRequestElseSessionThenRedirect() {
		HostSession session = new HostSession("s");
		StageDispatcher.dispatch(request("stage", "loginstage", "username", "docente", "password", "d"), session);

		// Every context code arrives as a string. The assertions below expect the student and
		// discipline stored as Long and the course, plan and branch stored as Integer.
		Answer first = TaskDispatcher.dispatch(request("_AP_", "3", "_MD_", "1", "_SR_", "117", "_ST_", "1", "cd_aluno", "20001",
				"cod_curso", "9001", "cd_plano", "2", "cd_ramo", "0", "cd_discip", "501", "ctx_redirect", "horarioDiscip"), session);
		assertEquals(Answer.Kind.XML, first.kind);
		assertTrue(first.content, first.content.contains("result=\"true\""));
		assertTrue(first.content, first.content.contains("<redirect>DIFTasks?_AP_=11&amp;_MD_=1&amp;_SR_=170&amp;_ST_=1</redirect>"));
		assertEquals(Long.valueOf(20001), session.getAttribute(SigesNetSessionKeys.CD_ALUNO_CTX_DISCIP));
		assertEquals(Integer.valueOf(9001), session.getAttribute(SigesNetSessionKeys.CD_CURSO_CTX_DISCIP));
		assertEquals(Integer.valueOf(2), session.getAttribute(SigesNetSessionKeys.CD_PLANO_CTX_DISCIP));
		assertEquals(Integer.valueOf(0), session.getAttribute(SigesNetSessionKeys.CD_RAMO_CTX_DISCIP));
		assertEquals(Long.valueOf(501), session.getAttribute(SigesNetSessionKeys.CD_DISCIP_CTX_DISCIP));
		assertEquals("areaSuperiorDisciplina.jsp", session.getAttribute(SigesNetSessionKeys.TOPO_PAGINA_CTX_DISCIP));

		// Only cd_discip changes here, yet the student 20001 and course 9001 asserted below are
		// still there, read back from the session. Asking for ctx_redirect "nenhum" gives a
		// different redirect target than "horarioDiscip" did.
		Answer second = TaskDispatcher.dispatch(request("task", "tasks.csenet.PaginaDisciplina", "cd_discip", "502",
				"ctx_redirect", "nenhum"), session);
		assertTrue(second.content, second.content.contains("result=\"true\""));
		assertTrue(second.content, second.content.contains("<redirect>DIFTasks?_AP_=3&amp;_MD_=1&amp;_SR_=118&amp;_ST_=1</redirect>"));
		assertEquals(Long.valueOf(20001), session.getAttribute(SigesNetSessionKeys.CD_ALUNO_CTX_DISCIP));
		assertEquals(Integer.valueOf(9001), session.getAttribute(SigesNetSessionKeys.CD_CURSO_CTX_DISCIP));
		assertEquals(Long.valueOf(502), session.getAttribute(SigesNetSessionKeys.CD_DISCIP_CTX_DISCIP));
	}
}
