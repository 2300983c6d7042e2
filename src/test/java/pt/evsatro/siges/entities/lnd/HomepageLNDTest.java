/*
 * Checks where difhomestage sends each kind of user, and provides page and signedIn, which
 * AutenticacaoEvsaTroTest imports. page turns name/value pairs into a GET request for
 * StageDispatcher. signedIn makes a new session and, given a nick, logs in and asserts that the
 * login redirected. The home page shows the LND view with no message to anonymous and admin users,
 * warns a student or a staff member with no teacher row, and redirects a teacher to EscolherPauta.
 */
package pt.evsatro.siges.entities.lnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import model.SigesNetDataUtil;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.Answer;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;

public class HomepageLNDTest {

	/** Staff member 1001 (docente) is a teacher; 7103 (semficha) is not. */
	@BeforeClass
	public static void teacher() throws Exception {
		try (Connection connection = SigesNetDataUtil.getSigesConnection()) {
			// H2's MERGE with KEY inserts the teacher row only when it is absent, so running the
			// setup again leaves a single row.
			connection.createStatement().execute("MERGE INTO CSD.T_DOCENTES KEY (CD_DOCENTE) VALUES (1001)");
		}
	}

	static Answer page(HostSession session, String... parameters) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			map.put(parameters[i], parameters[i + 1]);
		// Every request is a GET; callers put the stage among the pairs.
		return StageDispatcher.dispatch(new HostRequest(map, RESTAction.GET, "", "127.0.0.1"), session);
	}

	static HostSession signedIn(String nick, String password) {
		HostSession session = new HostSession("s");
		if (nick != null)
			assertEquals(Answer.Kind.REDIRECT, page(session, "stage", "loginstage", "username", nick, "password", password).kind);
		return session;
	}

	@Test
	public void homeWarnsOrSendsTeachersToTheirGradeSheets() {
		Answer anonymous = page(signedIn(null, null), "stage", "difhomestage");
		assertEquals("lndnet/homepageLND.jsp", anonymous.content);
		assertTrue(anonymous.messages.isEmpty());

		Answer admin = page(signedIn("admin", "a"), "stage", "difhomestage");
		assertEquals(Answer.Kind.VIEW, admin.kind);
		assertTrue(admin.messages.isEmpty());

		// Both users get the same single warning: a student, and a staff member with no
		// CSD.T_DOCENTES row.
		for (String[] user : new String[][] { { "aluno", "al" }, { "semficha", "s" } }) {
			Answer warned = page(signedIn(user[0], user[1]), "stage", "difhomestage");
			assertEquals(Answer.Kind.VIEW, warned.kind);
			assertEquals(1, warned.messages.size());
			assertEquals("warn", warned.messages.get(0).getType());
			assertEquals("Aviso", warned.messages.get(0).getTitle());
		}

		Answer teacher = page(signedIn("docente", "d"), "stage", "difhomestage");
		assertEquals(Answer.Kind.REDIRECT, teacher.kind);
		assertEquals("page?stage=EscolherPauta", teacher.content);
	}
}
