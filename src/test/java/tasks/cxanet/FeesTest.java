/*
 * Drives the fee and Multibanco reference tasks as one signed-in student and checks their XML
 * answers. rows runs fees-rows.sql only when account 9401 has no current-account rows yet, so a
 * database that already holds them is not loaded again. task signs in on a fresh session,
 * dispatches the request and stores the parsed answer in a static field. at evaluates an XPath as
 * a node set and joins the texts with "|". One test inserts items of its own and deletes them in a
 * finally block, so the other tests see only the loaded rows.
 */
package tasks.cxanet;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import model.dao.SigesNetDataUtil;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.host.HostRequest;
import pt.bratevex.dif.host.HostSession;
import pt.bratevex.dif.host.StageDispatcher;
import pt.bratevex.dif.host.TaskDispatcher;

/** The fee tasks through /DIFTasks as student alunocxa (account 9401), on the rows of fees-rows.sql. */
public class FeesTest {

	/**
	 * Replaced by every task call. at reads only the latest answer.
	 */
	private static Document answer;

	/** Loads fees-rows.sql unless another test class of this JVM did. */
	@BeforeClass
	public static void rows() throws Exception {
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); Statement statement = connection.createStatement()) {
			// COUNT(*) returns exactly one row, so next() is called without checking its result.
			ResultSet loaded = statement.executeQuery("SELECT COUNT(*) FROM CXA.T_CONTASCC WHERE NR_CONTA = 9401");
			loaded.next();
			if (loaded.getInt(1) == 0)
				statement.execute("RUNSCRIPT FROM 'classpath:fees-rows.sql'");
		}
	}

	/**
	 * The login is fixed to alunocxa with password ac, so every answer is for that student's
	 * account.
	 */
	private static void task(String... parameters) throws Exception {
		HostSession session = new HostSession("s");
		Map<String, String> login = new HashMap<String, String>();
		login.put("stage", "loginstage");
		login.put("username", "alunocxa");
		login.put("password", "ac");
		StageDispatcher.dispatch(new HostRequest(login, RESTAction.POST, "", "127.0.0.1"), session);
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		String xml = TaskDispatcher.dispatch(new HostRequest(values, RESTAction.GET, "", "127.0.0.1"), session).content;
		answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** The texts of the nodes, joined by "|". */
	private static String at(String xpath) throws Exception {
		// Asking for NODESET keeps every match, not only the first. An expression that matches no
		// node yields an empty string.
		NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, answer, XPathConstants.NODESET);
		StringBuilder texts = new StringBuilder();
		// The separator goes before every text except the first: texts A, B and C give "A|B|C".
		for (int i = 0; i < nodes.getLength(); i++)
			texts.append(i == 0 ? "" : "|").append(nodes.item(i).getTextContent());
		return texts.toString();
	}

	@Test
	public void feesPage() throws Exception {
		// No year asked: the newest with fees; one heading and one total per product; the other year's debt.
		task("task", "tasks.cxanet.Propinas");
		assertEquals("true 202324 202324|202223 true", at("/DIFTask/@result") + " " + at("//AnosLectivos/@default") + " "
				+ at("//AnosLectivos/L/@anoLectivo") + " " + at("//response[@key='showPagamentosOnline']"));
		assertEquals("Propina de licenciatura|Seguro escolar", at("//separator"));
		// Row ids can repeat. The sequence is compared in document order, duplicates included.
		assertEquals("5|6|7|7|8|8", at("//row/@id"));
		// The chained predicates keep only value columns that are links. The modality attributes
		// are taken from the rows that contain such a column. The note check pairs the row ids
		// marked with note 1 with that note's text.
		assertEquals("209,10 EUR|15,10 EUR ${ALTMOD}|${ALTMOD} 1|2 5 ${NOTAVENCEU}", at("//column[@id='valor'][@link='true']") + " "
				+ at("//column[@id='dataPagamento'][@link='true']") + " " + at("//row[column[@id='valor'][@link='true']]/attribute[@name='modalidade']") + " "
				+ at("//column[@note='1']/../@id") + " " + at("//note[@id='1']"));
		assertEquals("1 202223 232.33 EUR", at("//Atraso/@count") + " " + at("//Atraso/L/@codAnoLectivo") + " " + at("//Atraso/L/@valorDivida"));

		task("task", "tasks.cxanet.Propinas", "anoLectivo", "202223");
		assertEquals("1|2|3|3 true 10.00 EUR 0", at("//row/@id") + " " + at("//row[@id='2']/column[@id='multa']/@link") + " "
				+ at("//row[@id='2']/column[@id='multa']") + " " + at("//Atraso/@count"));

		// Two rows a page, sorted by description downwards: page 2 of 2.
		task("task", "tasks.cxanet.Propinas", "MAX_NUM_ROWS", "2", "Propinas_pageCounter", "2", "Propinas_FORM_descricao", "desc",
				"Propinas_FORM_IND_descricao", "S");
		assertEquals("2 6|5|5", at("//Datatable/@totalPages") + " " + at("//row/@id"));
	}

	@Test
	public void productWithoutModalityGetsItsOwnTotal() throws Exception {
		// The inserted items are account 9401, item numbers 10 and 11, exactly what the delete in
		// the finally block removes.
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); Statement statement = connection.createStatement()) {
			// 2021/22 has no modalities: a fee followed by an insurance.
			statement.execute("INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, CD_PRODUTO, CD_LECT_ALU, CD_PRECO, CD_MODALIDADE,"
					+ " NR_ITEM, NR_PRESTACAO, DS_ITEM, DT_VENCIMENTO, VL_MONTANTE, VL_TOTAL, CD_MOEDA, ID_IFINANCEIRA) VALUES"
					+ " (9401, 10, 'P', 9401, '202122', 94, 3, 1, 1, 'Propina 2021/22', DATE '2021-10-31', 100, 100, 94, 94),"
					+ " (9401, 11, 'P', 9402, '202122', 94, 2, 1, 1, 'Seguro escolar 2021/22', DATE '2021-10-31', 15.10, 15.10, 94, 94)");
			// The finally removes both items even when the task or an assertion fails, so the
			// other fee tests never list 2021/22 rows.
			try {
				task("task", "tasks.cxanet.Propinas", "anoLectivo", "202122");
				// The amounts inserted above, 100 and 15.10, come back as "100,00 EUR" and "15,10
				// EUR", with a comma as decimal separator and two places. Each item id appears on
				// two rows.
				assertEquals("Propina de licenciatura|Seguro escolar 10|10|11|11 100,00 EUR|15,10 EUR", at("//separator") + " "
						+ at("//row/@id") + " " + at("//column[@id='valor'][@link='true']"));
			} finally {
				statement.execute("DELETE FROM CXA.T_ITEMSCC WHERE NR_CONTA = 9401 AND ITEM_CONTA IN (10, 11)");
			}
		}
	}

	@Test
	public void multibancoReferences() throws Exception {
		// Unpaid items on active references: a row per reference, a separator per civil year of the payment deadline.
		task("task", "tasks.cxanet.ListaReferenciasMB");
		assertEquals("2023|2030|2031 940 000 002|940 000 006|940 000 008|940 000 009", at("//separator") + " " + at("//row/@id"));
		// column[@id!='refMB'] takes every other column of that row. The "|" joins are turned into
		// spaces so the whole row compares as one line.
		assertEquals("2030-04-30 11854 ${11} 139,40 EUR", at("//row[@id='940 000 006']/column[@id!='refMB']").replace('|', ' '));
		assertEquals("Todos|Emolumentos|Propinas", at("//SelectInputValues/option"));

		// tipoItem E narrows the list to one reference, 940 000 009.
		task("task", "tasks.cxanet.ListaReferenciasMB", "tipoItem", "E");
		assertEquals("940 000 009 Certidao de matricula 12,00 EUR", at("//row/@id") + " " + at("//row/column[@id='descricao']") + " "
				+ at("//row/column[@id='valor']"));

		// Reference 940 000 006 has the deadline 2030-04-30 and is kept with endDate 30-04-2030,
		// so the end of the window is inclusive. The window is echoed back in DadosPesquisa.
		task("task", "tasks.cxanet.ListaReferenciasMB", "descricao", "PRESTACAO", "initDate", "01-01-2023", "endDate", "30-04-2030");
		assertEquals("940 000 002|940 000 006 01-01-2023 30-04-2030", at("//row/@id") + " " + at("//DadosPesquisa/@initDate") + " "
				+ at("//DadosPesquisa/@endDate"));
	}
}
