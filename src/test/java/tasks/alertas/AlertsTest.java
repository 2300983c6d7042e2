/*
 * Checks the alert handlers reached through AlertDispatcher on the fee rows of account 9401, and
 * the database trigger that the PagamentoPropina alert adds and drops as users subscribe and
 * leave. sql runs any statement on the SIGES connection and returns the first column of the first
 * row. alert sends the parameters as a GET, parses the XML answer and flattens it with one XPath
 * concat. The first part checks each alert's subject and body and the notification rows left
 * behind. The second follows subscription counts and trigger presence, and relies on the order of
 * its calls.
 */
package tasks.alertas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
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
import pt.bratevex.dif.host.AlertDispatcher;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;

/**
 * The five alerts through /DIFAlerts on the rows of fees-rows.sql (account 9401), and PagamentoPropina's
 * trigger on CXA.T_ITEMSCC as two users subscribe and leave (subscriptions in PostgreSQL).
 */
public class AlertsTest {

	/** Loads fees-rows.sql unless another test class of this JVM did. */
	@BeforeClass
	public static void rows() throws Exception {
		// Counting the account first means the script runs once per JVM, even when another class
		// has already loaded it.
		if (sql("SELECT COUNT(*) FROM CXA.T_CONTASCC WHERE NR_CONTA = 9401").equals("0"))
			sql("RUNSCRIPT FROM 'classpath:fees-rows.sql'");
	}

	/** The first column of the first row of the SQL, or null for a statement without rows. */
	private static String sql(String sql) throws Exception {
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); Statement statement = connection.createStatement()) {
			// execute returns false for updates and DDL, which give null here; a query is expected
			// to return at least one row.
			if (!statement.execute(sql))
				return null;
			ResultSet resultSet = statement.getResultSet();
			resultSet.next();
			return resultSet.getString(1);
		}
	}

	private static HostSession user(String nick, String password) {
		HostSession session = new HostSession(nick);
		Map<String, String> login = new HashMap<String, String>();
		login.put("stage", "loginstage");
		login.put("username", nick);
		login.put("password", password);
		// Login is sent as a POST, while the alert requests are GETs.
		StageDispatcher.dispatch(new HostRequest(login, RESTAction.POST, "", "127.0.0.1"), session);
		return session;
	}

	/** The alert's answer: result, subject and body, or alertId and subscriptions left. */
	private static String alert(HostSession session, String alert, String... parameters) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		values.put("alert", alert);
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(AlertDispatcher.dispatch(new HostRequest(values, RESTAction.GET, "", "127.0.0.1"), session).content)));
		// An answer has either the alert form or the subscription form, and the missing parts give
		// empty strings. An alert flattens to "true subject: body", a subscription to "alertId
		// count: ", as in "PagamentoPropina 1: ".
		return XPathFactory.newInstance().newXPath().evaluate("concat(/DIFAlert/@result, /DIFAlert/@alertId, ' ', /DIFAlert/subject, "
				+ "/DIFAlert/@subscriptions, ': ', /DIFAlert/body)", answer);
	}

	@Test
	public void alerts() throws Exception {
		// Alerts are fired with a session named engine that never logs in.
		HostSession engine = new HostSession("engine");
		assertEquals("true Nota alterada: A nota da disciplina Contabilidade (9401) foi alterada em 15-12-2026.",
				alert(engine, "tasks.alertas.cse.NotaAlterada", "CD_DISCIP", "9401", "alert_date", "15-12-2026 10:30"));
		assertEquals("true Valores em dívida: Tem os seguintes valores em dívida:<br /><br />Propina - Propina 2022/23 - 2a prestacao: 232.33 EUR"
				+ "<br />Multa - Multa - Propina 2022/23 - 2a prestacao: 10 EUR<br /><br />Regularize a sua situação nos Serviços Académicos.",
				alert(engine, "tasks.alertas.cxa.ItemsDividas", "NR_CONTA", "9401"));
		assertEquals("true Nova propina: Foi lançada a propina Propina 2023/24 - 2a prestacao, a pagar até 5/1/2030.",
				alert(engine, "tasks.alertas.cxa.PagamentoPropina", "NR_CONTA", "9401", "ITEM_CONTA", "6", "DT_VENCIMENTO", "05-01-2030", "DS_ITEM",
						"Propina 2023/24 - 2a prestacao"));
		assertEquals("true Propina vencida: A propina Propina 2022/23 - 2a prestacao, no valor de 232.33 EUR, venceu sem ter sido paga.",
				alert(engine, "tasks.alertas.cxa.PropinaVenceu", "NR_CONTA", "9401", "ITEM_CONTA", "2", "CD_MOEDA", "94", "VL_MONTANTE", "232.33",
						"DS_ITEM", "Propina 2022/23 - 2a prestacao"));
		// A due date five days ahead, in dd-MM-yyyy, makes the body read "Faltam 5 dias"; 86400000
		// is the number of milliseconds in a day.
		String inFiveDays = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + 5 * 86400000L));
		assertEquals("true Propina a vencer: Faltam 5 dias para o fim do prazo da propina Propina 2023/24 - 3a prestacao, no valor de 232.34 EUR.",
				alert(engine, "tasks.alertas.cxa.VencimentoPropinas", "NR_CONTA", "9401", "ITEM_CONTA", "7", "CD_MOEDA", "94", "VL_MONTANTE",
						"232.34", "DT_VENCIMENTO", inFiveDays, "DS_ITEM", "Propina 2023/24 - 3a prestacao"));
		// Only the alerts given an ITEM_CONTA leave notification rows, so exactly items 2, 6 and 7
		// are listed.
		assertEquals("2 A Aviso de propina vencida; 6 A Aviso de pagamento de propina; 7 A Aviso de propina prestes a vencer",
				sql("SELECT LISTAGG(ITEM_CONTA || ' ' || CD_TIPO || ' ' || DS_NOTIFICACAO, '; ') WITHIN GROUP (ORDER BY ITEM_CONTA) "
						+ "FROM CXA.T_ITEMSCC_NOTIFICA WHERE NR_CONTA = 9401"));

		// The trigger is there while anyone is subscribed; it records an event for a new fee, not for an emolument.
		String pagamento = "tasks.alertas.cxa.PagamentoPropina", trigger = "SELECT COUNT(*) FROM ALL_TRIGGERS WHERE TRIGGER_NAME = 'ALERT_PAGAMENTOPROPINA_INSERT'";
		// Two distinct users let the count fall to 1 while one subscriber remains.
		HostSession ana = user("aluno", "al"), rui = user("alunocxa", "ac");
		// Clears any subscription left by an earlier run, so the count starts from zero.
		alert(ana, pagamento, "subscription", "removeAll");
		// The first subscriber gives count 1 and creates the trigger.
		assertEquals("PagamentoPropina 1: 1", alert(ana, pagamento, "subscription", "add") + sql(trigger));
		// The second subscriber raises the count to 2; the trigger is not rechecked here.
		assertEquals("PagamentoPropina 2: ", alert(rui, pagamento, "subscription", "add"));
		// On account 9402, item 1 has type P and item 2 type E; the query below expects a single
		// event, for item 1.
		sql("INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, CD_LECT_ALU, DS_ITEM, DT_VENCIMENTO, VL_TOTAL, CD_MOEDA) VALUES "
				+ "(9402, 1, 'P', '202324', 'Propina de mestrado', DATE '2030-09-30', 500, 94), (9402, 2, 'E', '202324', 'Diploma', DATE '2030-09-30', 20, 94)");
		// VALORES holds name=value lines; the query returns the event count, then the alert id and
		// values of that event.
		String event = sql("SELECT COUNT(*) || ' ' || MAX(ID_ALERTA || CHR(10) || VALORES) FROM SIGES.T_ALERTAS_EVENTOS WHERE VALORES LIKE 'NR_CONTA=9402%'");
		assertTrue(event, event.startsWith("1 PagamentoPropina\nNR_CONTA=9402\nITEM_CONTA=1\nCD_TIPO_ITEM=P\n") && event.contains("\nDT_VENCIMENTO=30-09-2030\n"));
		// Removing one of two subscribers keeps the trigger, removing the last drops it, and
		// removeAll with one subscriber drops it as well.
		assertEquals("PagamentoPropina 1: 1", alert(ana, pagamento, "subscription", "remove") + sql(trigger));
		assertEquals("PagamentoPropina 0: 0", alert(rui, pagamento, "subscription", "remove") + sql(trigger));
		assertEquals("PagamentoPropina 1: 1", alert(ana, pagamento, "subscription", "add") + sql(trigger));
		assertEquals("PagamentoPropina 0: 0", alert(ana, pagamento, "subscription", "removeAll") + sql(trigger));
	}
}
