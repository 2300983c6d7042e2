/*
 * Checks that the AutenticacaoEvsaTro stage hands a user over to the LancarNotas grade page, using
 * a local SOAP handshake service that HandshakeServer runs for the whole class. A session already
 * signed in is sent straight to the page, whatever hash it passes. An anonymous session is signed
 * in when the service accepts the hash, and is otherwise sent to login with an error message. A
 * second test calls the three service operations through the generated client.
 */
package pt.evsatro.siges.entities.lnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pt.evsatro.siges.entities.lnd.HomepageLNDTest.page;
import static pt.evsatro.siges.entities.lnd.HomepageLNDTest.signedIn;

import java.util.List;

import javax.xml.ws.Endpoint;

import org.cyveno.Service1;
import org.cyveno.Service1Soap;
import org.cyveno.server.HandshakeServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pt.bratevex.dif.host.Answer;
import pt.bratevex.dif.host.Conf;
import pt.bratevex.dif.host.HostMessage;
import pt.bratevex.dif.host.HostSession;

public class AutenticacaoEvsaTroTest {

	private static Endpoint handshake;

	/**
	 * The expected redirect carries the same grade-sheet parameters that handOff sends.
	 */
	private static final String LANCAR_NOTAS = "page?stage=LancarNotas&codeTurma=T1&codePauta=77&idConfig=5&codeMomento=2&codeEpoca=1&codeDisciplina=10&codeLectivo=201920&codePeriodo=S1";

	@BeforeClass
	public static void startHandshake() {
		// Started before the tests and stopped after them, so both tests reach the same running
		// service.
		handshake = HandshakeServer.start("http://localhost:8091/handshake", Conf.get("handshake"));
	}

	@AfterClass
	public static void stopHandshake() {
		handshake.stop();
	}

	private static Answer handOff(HostSession session, String username, String hash) {
		return page(session, "stage", "AutenticacaoEvsaTro", "username", username, "hash", hash, "codeDisciplina", "10",
				"codeEpoca", "1", "codeLectivo", "201920", "codeMomento", "2", "codePauta", "77", "codePeriodo", "S1",
				"codeTurma", "T1", "idConfig", "5");
	}

	@Test
	public void handOffSignsInByHashOrSendsToLogin() {
		HostSession signed = signedIn("docente", "d");
		assertEquals(LANCAR_NOTAS, handOff(signed, "docente", "not-checked").content);

		HostSession anonymous = signedIn(null, null);
		assertEquals(LANCAR_NOTAS, handOff(anonymous, "docente", "h1").content);
		assertEquals("docente", anonymous.getUser().getNick());

		// A wrong hash and an empty one both fail, leave the session with no user, and queue an
		// error that the next login page shows.
		for (String hash : new String[] { "wrong", "" }) {
			HostSession refused = signedIn(null, null);
			assertEquals("page?stage=loginstage", handOff(refused, "docente", hash).content);
			assertNull(refused.getUser());
			List<HostMessage> shown = page(refused, "stage", "loginstage").messages;
			assertEquals("Erro de Autenticação", shown.get(0).getTitle());
		}
	}

	@Test
	public void handshakeClientCallsTheThreeOperations() {
		Service1Soap port = new Service1().getService1Soap();
		assertTrue(port.verificaUtilizador("docente", "h1"));
		assertFalse(port.verificaUtilizador("docente", "h2"));
		assertEquals("Docente Um", port.utilizador("docente"));
		assertEquals("127.0.0.1", port.ipCliente());
	}
}
