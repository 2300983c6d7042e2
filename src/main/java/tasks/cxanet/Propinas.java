/*
 * Builds the propinas page for the user's current account: the school years with a default
 * selection, a paged table of the fee items for the selected year, and a list of other years that
 * still owe money. validator must run first because every step reads conta. buildAnosLectivos must
 * precede the other two builders because it may fill anoLectivo with the default year. Items are
 * grouped by product, and each group is closed by a total row built from the running state in
 * valorTotal and moeda. On success, run also reports whether online payments are active.
 */
package tasks.cxanet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.ModalidadeData;
import model.cxa.dao.CXAFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.siges.model.rules.cxa.config.PagamentosOnlineConfiguration;

import security.servicevalidator.cxa.AuthorizedAlterarModalidade;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.DIFUser;
import tasks.TaskContext;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class Propinas extends DIFBusinessLogic {

	/**
	 * Acrescenta a linha com o total a pagar da modalidade
	 */
	private static void buildModalidadeUnicaRow(Datatable datatable, ItemContaCorrenteData item,
			ModalidadeData modalidade, boolean itemPago, String valorTotal, TaskContext taskContext) {
		// Blank separators frame the total row. The row copies the attributes of the group's last
		// item, and the refMB column carries the total label with the modality description, left
		// empty when modalidade is null.
		datatable.addBottomSeparator("blank", "into", "");
		datatable.startRow(item.getItemConta());
		datatable.addAttributeToRow("modalidade", ((modalidade != null) ? modalidade.getCodModalidade() : ""));
		datatable.addAttributeToRow("propina", item.getProduto());
		datatable.addAttributeToRow("anoLectivo", item.getAnoLectivo().replaceAll("-", ""));
		datatable.addAttributeToRow("numItem", item.getNumItem());
		datatable.addAttributeToRow("refMB", item.getRefMB());
		datatable.addAttributeToRow("itemPago", (itemPago) ? "S" : "N");

		datatable.addColumn("info", false, "", null);
		datatable.addColumn("descricao", false, "", "");
		datatable.addColumn("dataVencimento", false, "", "");
		datatable.addColumn("refMB", false, "<b>${TOTPAGSEM} " + ((modalidade != null) ? modalidade.getDescricao() : "") + ":</b>", null);
		datatable.addColumn("valor", true, valorTotal, null);
		// The ALTMOD link is shown only when the user is allowed to change the modality.
		datatable.addColumn("dataPagamento", true, AuthorizedAlterarModalidade.hasPermissionAlterarModalidade(taskContext) ? "${ALTMOD}" : "", null);
		datatable.addColumn("valorPago", false, "", null);
		datatable.addColumn("valorDivida", false, "", null);
		datatable.addColumn("multa", false, "", null);

		datatable.addBottomSeparator("blank", "into", "");
	}

	/**
	 * Loaded lazily by getCurso and then reused for the rest of this object's work.
	 */
	private CursoData curso = null;
	private ContaCorrenteData conta;
	private String anoLectivo;
	private String formDescricao;
	private String formDataVencimento;
	private String formValor;
	private String formDescricaoInd;
	private String formDataVencimentoInd;
	private String formValorInd;
	private String pageCounter;
	private String numRowsPages;
	/**
	 * Currency suffix taken from the last item total read; convertTotal appends it to each group
	 * total.
	 */
	private String moeda = "";
	/**
	 * Running sum of item totals for the current product group, reset when the product changes.
	 */
	private double valorTotal = 0;

	private void buildAnosLectivos(Document dom) throws SQLException {
		Element module = dom.createElement("AnosLectivos");
		dom.getDocumentElement().appendChild(module);
		CSEFactory fact = CSEFactoryHome.getFactory();
		ArrayList<AnoLectivoData> anosLectivos = fact.getAnoLectivos();

		// The account's last year with propinas is the candidate default, used only if it also
		// appears in the full year list.
		AnoLectivoData lastAnoLectivo = fact.getLastAnoLectivoWithPropinas(Long.valueOf(conta.getCodConta()));
		String defAnoLect = null;
		if (lastAnoLectivo != null && lastAnoLectivo.getCdLectivo() != null
				&& lastAnoLectivo.getCdLectivo().length() > 0)
			defAnoLect = lastAnoLectivo.getCdLectivo();
		boolean foundDefault = false;
		for (int i = 0; i < anosLectivos.size(); i++) {
			Element dataElem = dom.createElement("L");
			module.appendChild(dataElem);
			AnoLectivoData anoLect = anosLectivos.get(i);
			dataElem.setAttribute("anoLectivo", anoLect.getCdLectivo());
			dataElem.setAttribute("anoLectivoDs", anoLect.getCdLectivoForm());
			if (defAnoLect != null && anoLect.getCdLectivo().equals(defAnoLect))
				foundDefault = true;
		}
		// A year from the request wins. Otherwise the default, or an empty string, is also stored
		// in anoLectivo so the later queries use it.
		if (anoLectivo != null && anoLectivo.length() > 0)
			module.setAttribute("default", anoLectivo);
		else {
			module.setAttribute("default", ((defAnoLect != null) && foundDefault) ? defAnoLect : "");
			anoLectivo = module.getAttribute("default");
		}
	}

	private void buildPropinas(Document dom) throws SQLException {
		String valorTotalFinal = "";
		boolean temDatasVencidas = false;
		String produto = "";
		ModalidadeData modalidadeAnterior = null;
		ItemContaCorrenteData itemAnterior = null;
		boolean itemPago = false;

		OrderByClause orderBy = CXAFactoryHome.getFactory().getNewOrderByClause(0);
		orderBy.setNumPages(pageCounter);
		orderBy.setRowsPerPage(numRowsPages);

		// At most one sort column is applied, chosen by the first non-empty IND flag in the order
		// descricao, dataVencimento, valor, and only when formDescricao is present.
		if (formDescricao != null) {
			if (formDescricaoInd != null && formDescricaoInd.length() != 0) {
				orderBy.addProperty("Descricao", formDescricao);
			} else if (formDataVencimentoInd != null && formDataVencimentoInd.length() != 0) {
				orderBy.addProperty("DataVencimento", formDataVencimento);
			} else if (formValorInd != null && formValorInd.length() != 0) {
				orderBy.addProperty("Total", formValor);
			}
		}

		ArrayList<ItemContaCorrenteData> propinas = CXAFactoryHome.getFactory()
				.findPropinasByContaAnoLectivo(Long.valueOf(conta.getCodConta()), this.anoLectivo, orderBy);

		// The unpaged count drives the total page number of the table.
		long resultCount = CXAFactoryHome.getFactory().countPropinasByContaAnoLectivo(Long.valueOf(conta.getCodConta()),
				this.anoLectivo);

		Datatable datatable = new Datatable();
		datatable.setTotalPages(orderBy.getPagerQuery().getTotalPages(resultCount));
		datatable.addHeader("info", "BLANK", false);
		datatable.addHeader("descricao", "DESCRICAO", false);
		datatable.addHeader("dataVencimento", 25, false);
		datatable.addHeader("refMB", 27, false);
		datatable.addHeader("valor", 28, false);
		datatable.addHeader("dataPagamento", 33, false);
		datatable.addHeader("valorPago", 37, false);
		datatable.addHeader("valorDivida", 38, false);
		datatable.addHeader("multa", 29, false);

		// Caches modality lookups within this call, keyed only by the modality code, so later
		// items with the same code reuse the first lookup even when produto or numItem differ.
		HashMap<String, ModalidadeData> modalidades = new HashMap<String, ModalidadeData>();
		for (int i = 0; i < propinas.size(); i++) {

			ItemContaCorrenteData item = propinas.get(i);
			ModalidadeData modalidade = null;

			if (item.getModalidade() != null) {
				if (modalidades.get(item.getModalidade()) == null) {
					modalidade = CXAFactoryHome.getFactory().getModalidade(this.anoLectivo,
							Integer.valueOf(getCurso().getCdTabPre()), Integer.valueOf(item.getProduto()),
							Integer.valueOf(item.getModalidade()), Integer.valueOf(item.getNumItem()));
					modalidades.put(item.getModalidade(), modalidade);
				} else
					modalidade = modalidades.get(item.getModalidade());
			}

			// itemPago turns true at the first paid item and stays true until the product changes,
			// so the following rows of that group are also marked S.
			if (item.getPago().equals("S"))
				itemPago = true;

			if (i == 0)
				datatable.addSeparator2(item.getItemConta(), item.getDsPropina());
			else {
				// The previous product's total row is written when the product changes, with or
				// without a modality on its last item; valorTotal and itemPago start again.
				if (!item.getProduto().equals(produto) && itemAnterior != null) {
					valorTotalFinal = convertTotal();
					// The total row uses the previous item and its modality, because the current
					// item already belongs to the new group.
					buildModalidadeUnicaRow(datatable, itemAnterior, modalidadeAnterior, itemPago, valorTotalFinal,
							getContext());

					datatable.addSeparator2(item.getItemConta(), item.getDsPropina());

					itemPago = false;
					valorTotal = 0;
				}
			}

			datatable.startRow(item.getItemConta());
			datatable.addAttributeToRow("modalidade", ((modalidade != null) ? modalidade.getCodModalidade() : ""));
			datatable.addAttributeToRow("propina", item.getProduto());
			datatable.addAttributeToRow("anoLectivo", item.getAnoLectivo().replaceAll("-", ""));
			datatable.addAttributeToRow("numItem", item.getNumItem());
			datatable.addAttributeToRow("refMB", item.getRefMB());
			datatable.addAttributeToRow("itemPago", (itemPago) ? "S" : "N");

			datatable.addColumn("info", true, "info", null);
			datatable.addColumn("descricao", false, item.getDescricao(), null);

			try {
				// Overdue dates get note marker 1, which ties them to the note added after the
				// loop.
				if (venceuPorDataVencimento(item.getDataVencimento())) {
					datatable.addColumn("dataVencimento", false,
							DateConverter.dateToString(
									DateConverter.stringToDate(item.getDataVencimento(), "yyyy-MM-dd"), "dd-MM-yyyy"),
							"1");
					temDatasVencidas = true;
				} else {
					datatable.addColumn("dataVencimento", false,
							DateConverter.dateToString(
									DateConverter.stringToDate(item.getDataVencimento(), "yyyy-MM-dd"), "dd-MM-yyyy"),
							null);
				}
			} catch (ParseException e) {
				datatable.addColumn("dataVencimento", false, "N/A", null);
			}

			try {
				// The payment date is parsed and re-formatted with the same pattern, and N/A is
				// shown when parsing fails.
				datatable.addColumn("dataPagamento", false,
						DateConverter.dateToString(
								DateConverter.stringToDate(item.getDataUltimoRecebimento(), "dd-MM-yyyy"),
								"dd-MM-yyyy"), null);
			} catch (ParseException e) {
				datatable.addColumn("dataPagamento", false, "N/A", null);
			}

			datatable.addColumn("refMB", true, item.getRefMB(), null);
			datatable.addColumn("valor", false, item.getDescTotal(), null);
			datatable.addColumn("valorPago", false, item.getDescTotalPago(), null);
			datatable.addColumn("valorDivida", false, item.getDescTotalDivida(), null);
			// The penalty is highlighted only when positive. Commas are stripped and the text is
			// cut at the last space, so "12.50 EUR" gives 12.50, which is greater than 0.
			datatable.addColumn("multa", (Double.valueOf(item.getMulta().replaceAll(",", "").substring(0, item.getMulta().lastIndexOf(' '))) > 0), item.getMulta(), null);

			// The currency is the second space-separated word of the total text. The amount comes
			// from getTotalValor with its decimal comma turned into a point, so "12,50" adds 12.5.
			if (!"".equals(item.getDescTotal()) && item.getDescTotal() != null) {
				String[] splitTotal = item.getDescTotal().split(" ");
				this.moeda = splitTotal[1];
				String valor = item.getTotalValor().replace(",", ".");
				this.valorTotal += Double.valueOf(valor);
			}

			produto = item.getProduto();

			// The last item closes its own group here, since no later product change will trigger
			// that group's total row.
			if ((i + 1) == propinas.size()) {
				valorTotalFinal = convertTotal();
				buildModalidadeUnicaRow(datatable, item, modalidade, itemPago, valorTotalFinal, getContext());
			}

			modalidadeAnterior = modalidade;
			itemAnterior = item;
		}

		if (temDatasVencidas) {
			datatable.addNote("1", "${NOTAVENCEU}");
		}

		getContext().putResponse("Propinas", datatable);
	}

	private void buildPropinasAtraso(Document dom) throws SQLException {
		// Debt grouped by year, skipping the selected year (compared without dashes); the count
		// attribute equals the number of L elements written.
		ArrayList<ItemContaCorrenteData> propinas = CXAFactoryHome.getFactory()
				.findPropinasDividaGroupByAno(Long.valueOf(conta.getCodConta()));

		Element root = dom.createElement("Atraso");
		dom.getDocumentElement().appendChild(root);

		int count = 0;
		for (int i = 0; i < propinas.size(); i++) {
			ItemContaCorrenteData item = propinas.get(i);
			if (!item.getAnoLectivo().replaceAll("-", "").equals(this.anoLectivo)) {
				Element atraso = dom.createElement("L");
				atraso.setAttribute("anoLectivo", item.getAnoLectivo());
				atraso.setAttribute("codAnoLectivo", item.getAnoLectivo().replaceAll("-", ""));
				atraso.setAttribute("valorDivida", item.getDescTotalDivida());
				root.appendChild(atraso);
				count++;
			}
		}

		root.setAttribute("count", String.valueOf(count));
	}

	/**
	 * Formats the running total with a decimal comma and two decimals. For example, 150.0 gives
	 * "150.00" and then "150,00 EUR", while 150.25 gives "150,25 EUR".
	 */
	private String convertTotal() {
		String totalFinal = "";
		totalFinal = String.format(java.util.Locale.US, "%.2f", valorTotal);
		String[] tempValorSplited = totalFinal.split("\\.");

		if (tempValorSplited[1].length() != 2) {
			tempValorSplited[1] = tempValorSplited[1] + "0";
		}
		totalFinal = tempValorSplited[0] + "," + tempValorSplited[1] + " " + getMoeda();

		return totalFinal;
	}

	public CursoData getCurso() throws NumberFormatException, SQLException {
		// Needs conta from validator; the course code string is converted to Integer on the first
		// call only.
		if (curso == null)
			curso = CSEFactoryHome.getFactory().getCurso(Integer.valueOf(this.conta.getCodCurso()));
		return curso;
	}

	public String getMoeda() {
		return moeda;
	}

	public double getValorTotal() {
		return valorTotal;
	}

	public boolean init() {
		DIFRequest difReq = getContext().getDIFRequest();

		// Raw request attributes are read, and any missing one stays null.
		this.anoLectivo = (String) difReq.getAttribute("anoLectivo");
		this.pageCounter = (String) difReq.getAttribute("Propinas_pageCounter");
		this.numRowsPages = (String) difReq.getAttribute("MAX_NUM_ROWS");

		this.formDescricao = (String) difReq.getAttribute("Propinas_FORM_descricao");
		this.formDescricaoInd = (String) difReq.getAttribute("Propinas_FORM_IND_descricao");

		this.formDataVencimento = (String) difReq.getAttribute("Propinas_FORM_dataVencimento");
		this.formDataVencimentoInd = (String) difReq.getAttribute("Propinas_FORM_IND_dataVencimento");

		this.formValor = (String) difReq.getAttribute("Propinas_FORM_valor");
		this.formValorInd = (String) difReq.getAttribute("Propinas_FORM_IND_valor");

		return true;
	}

	public boolean run() {
		Document dom = getContext().getXMLDocument();
		DIFTrace objTrace = getContext().getDIFTrace();

		// On SQL failure the error is traced and run returns false, while XML elements appended by
		// the earlier steps stay in the document.
		try {
			buildAnosLectivos(dom);
			buildPropinas(dom);
			buildPropinasAtraso(dom);
		} catch (SQLException e) {
			e.printStackTrace();
			objTrace.doTrace(e.getLocalizedMessage(), 0);
			return false;
		}

		// The online-payments flag is only reached when all three builders succeed.
		if (PagamentosOnlineConfiguration.getInstance().getPagamentosActivos())
			getContext().putResponse("showPagamentosOnline", "true");
		else
			getContext().putResponse("showPagamentosOnline", "false");

		return true;
	}

	public void setMoeda(String moeda) {
		this.moeda = moeda;
	}

	public void setValorTotal(double valorTotal) {
		this.valorTotal = valorTotal;
	}

	@Override
	public void validator() throws TaskException {
		DIFTrace objTrace = getContext().getDIFTrace();
		DIFUser objUser = getContext().getDIFUser();
		DIFSession objSession = getContext().getDIFSession();
		// buscar conta do utilizador
		conta = CXANetTaskCommon.getContaCorrente(getContext(), objSession, objTrace,
				objUser.hasGroup(Short.valueOf("14")));
	}

	public boolean venceuPorDataVencimento(String date) throws ParseException {
		Calendar now = Calendar.getInstance();

		Date dataV = DateConverter.stringToDate(date, "yyyy-MM-dd");

		Calendar gc = Calendar.getInstance();
		gc.setTime(dataV);

		// True once the current time is later than the parsed due date.
		return now.after(gc);
	}
}
