/*
 * Starts the host's Tomcat and renders one example page of stage tagsexample, with language pt and
 * nome=Ana. Every test then searches that single HTML string, and Tomcat is stopped once after all
 * of them. The last test also takes the session id printed in the page and reads the matching
 * server-side session.
 */
package viewhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pt.bratevex.dif.host.DIFHost;
import pt.bratevex.dif.host.HostSession;

/** The JSP tags, rendered by the host's Tomcat in the example page of stage tagsexample. */
public class TagsExampleTest {

	private static Tomcat tomcat;

	private static String html;

	@BeforeClass
	public static void render() throws Exception {
		// Port 0 lets Tomcat pick a free port, which getLocalPort then reports.
		tomcat = DIFHost.serve(0);
		URL page = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/page?stage=tagsexample&_LN_=pt&nome=Ana");
		try (InputStream in = page.openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	@Test
	public void optionGoesIntoItsSelect() {
		// The page is passed as the assertion message, so a failing check prints what was actually
		// rendered.
		assertTrue(html, html.contains("<select><option value=\"1\">Um</option><option value=\"2\" class=\"par\" selected=\"selected\">Dois</option></select>"));
	}

	@Test
	public void requestCopiesRequestValuesOrRefuses() {
		assertTrue(html, html.contains("stage: tagsexample; language: pt; nome: Ana"));
		assertTrue(html, html.contains("service: tagsexampleservice; application: tagsexample; provider: bratevex"));
		assertTrue(html, html.contains("without parameter: O atributo \"parameter\""));
		assertTrue(html, html.contains("outside document: A tag 'request' tem de ser definida dentro da tag 'document'"));
	}

	@Test
	public void cellDetailContainerShowsTitlePrintAndClose() {
		assertTrue(html, html.contains("<th scope=\"col\" width=\"150\">Detalhe do horário</th>"));
		assertTrue(html, html.contains("href=\"javascript:printZoom()\">Imprimir</a>"));
		assertTrue(html, html.contains("href=\"javascript:hideDetail()\">Fechar</a>"));
		assertTrue(html, html.contains("function showDetail( id){ container.applyCellDetails( id);"));
	}

	@Test
	public void identityCardSignAppletAddsItsScriptsAndSessionValues() throws Exception {
		assertTrue(html, html.contains("uploadURL: 'http://localhost:8080/page?stage=tagsexample',"));
		assertTrue(html, html.contains("downloadURL: 'http://localhost:8080/page?stage=tagsexample&_mode=doc&docID=7',"));
		assertTrue(html, html.contains("extraParams:'_formsubmitstage=tagsexample&_formsubmitname=upload'"));
		assertTrue(html, html.contains("src=\"js/identityCard-pt_PT.js?v=1.0\""));
		assertTrue(html, html.contains("src=\"https://www.java.com/js/deployJava.js?v=1.0\""));
		// Captures the word characters after sessionId: as the servlet session id.
		Matcher id = Pattern.compile("sessionId: '(\\w+)'").matcher(html);
		assertTrue(html, id.find());
		// The root context's manager finds the servlet session by that id, and its difSession
		// attribute holds the HostSession.
		HostSession session = (HostSession) ((Context) tomcat.getHost().findChild("")).getManager().findSession(id.group(1))
				.getSession().getAttribute("difSession");
		// 10 * 1024 * 1024 = 10485760 bytes.
		assertEquals(10 * 1024 * 1024, session.getAttribute("MaxDocumentSize"));
		assertEquals(true, session.getAttribute("INVALID_BROWSER_ACCEPTED"));
	}
}
