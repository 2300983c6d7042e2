package tasks.news;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import model.dao.SigesNetDataUtil;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.host.TaskDispatcher;

/** News highlights (ListDestaque) on the rows of news-repository.sql (PostgreSQL). */
public class NewsTest {

	private static HostRequest request(String... parameters) {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		return new HostRequest(values, RESTAction.GET, "", "127.0.0.1");
	}

	/** ListDestaque's answer to the session on list configuration 881: result, news ids, image flags, title lengths. */
	private static String highlights(HostSession session) throws Exception {
		String xml = TaskDispatcher.dispatch(request("task", "tasks.news.ListDestaque", "CFGNEWSDEST", "881", "MAXRES", "5"), session).content;
		Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		StringBuilder lines = new StringBuilder(XPathFactory.newInstance().newXPath().evaluate("/DIFTask/@result", answer));
		for (int i = 1; i <= answer.getElementsByTagName("L").getLength(); i++)
			lines.append(XPathFactory.newInstance().newXPath().evaluate(
					"concat(' ', (//L)[" + i + "]/@newsID, ':', (//L)[" + i + "]/@hasImage, ':', string-length((//L)[" + i + "]/@title))", answer));
		return lines.toString();
	}

	@Test
	public void highlightsOfTheUsersGroupsNewestFirstUpToTheListsLimit() throws Exception {
		try (Connection connection = SigesNetDataUtil.getRepositoryConnection()) {
			connection.createStatement().execute(new String(
					NewsTest.class.getResourceAsStream("/news-repository.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
		// Group 97's parent is 3: its news and 3's, started and not expired, the newest 2 (the list's
		// limit, not MAXRES); a title cut at 200 letters and "  ...".
		HostSession session = new HostSession("s");
		StageDispatcher.dispatch(request("stage", "loginstage", "username", "news_bolseiro", "password", "g"), session);
		assertEquals("true 8801:S:205 8802:N:3", highlights(session));
		// Nobody signed in: group 16's.
		assertEquals("true 8807:S:6", highlights(new HostSession("a")));
	}
}
