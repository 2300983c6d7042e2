/*
 * Lists the current account items that carry a payment reference (refMB) for the logged-in user's
 * account, filtered by item type, description and a date range taken from the request. init reads
 * the form fields, validator turns empty filters into null and loads the account, and run queries
 * the factory, so validator must run before run. run then builds a one-page datatable in which
 * adjacent items with the same reference share one row, and echoes the filters back into the
 * response and the XML document.
 */
package tasks.cxanet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.dao.CXAFactory;
import model.cxa.dao.CXAFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.DIFUser;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.NumberUtil;

public class ListaReferenciasMB extends DIFBusinessLogic  {

	String codeLectivo;
	private ContaCorrenteData conta;	//conta do user
	String descricao;
	private String dtEnd = null;
	private String dtInit = null;
	String tipoItem;

	//Devolve os tipos de items
	private void putTipoItems(){
		SelectInputValues inputValues = new SelectInputValues();
		inputValues.add("", "Todos");
		inputValues.add("E", "Emolumentos");
		inputValues.add("P", "Propinas");
		getContext().putResponse("TiposItems", inputValues);
	}

	/**
	 * Faz um get dos dados do form
	 * */
	public boolean init(){
		DIFRequest difReq = getContext().getDIFRequest();
		tipoItem = difReq.getStringAttribute("tipoItem", null);
		descricao = difReq.getStringAttribute("descricao", null);
		// Each date is kept as the string parseDateFromRequest returns, or null when the field is
		// missing.
		dtInit = difReq.parseDateFromRequest("initDate", null);
		dtEnd = difReq.parseDateFromRequest("endDate", null);
		return true;
	}

	/**
	 * Coloca no XML as datas usadas na pesquisa
	 * */
	protected void putDadosPesquisa(){
		Document dom = getContext().getXMLDocument();
		Element root = dom.getDocumentElement();
		Element module = dom.createElement("DadosPesquisa");
		root.appendChild(module);
		// Null dates are written as empty attributes, so both attributes are always present.
		module.setAttribute("initDate", dtInit == null ? "" : dtInit);
		module.setAttribute("endDate", dtEnd == null ? "" : dtEnd);
	}

	/** Faz uma query de items por referęncia MB
	 * */
	public boolean run() {

		Document dom = getContext().getXMLDocument();

		try{

			CXAFactory fact = CXAFactoryHome.getFactory();

			// The account code is converted from a string to Long, which throws
			// NumberFormatException on a non-numeric code; that exception is not caught by the
			// SQLException handler below.
			ArrayList<ItemContaCorrenteData> itensConta = fact.findItemsByRefMB(
					Long.valueOf(conta.getCodConta()),null,codeLectivo, descricao, tipoItem, dtInit, dtEnd,null);

			writeListaReferenciasMB(dom, itensConta);

			putTipoItems();
			getContext().putResponse("tipoItem", tipoItem);
			getContext().putResponse("descricao", descricao);
			putDadosPesquisa();

		} catch (SQLException e) {
			// run declares no checked exception, so TaskException is unchecked and the failure
			// propagates to the caller instead of run returning false.
			throw new TaskException("Erro ao listar as referncias MB.", e);
		}

		return true;
	}

	@Override
	public void validator() throws TaskException{
		DIFTrace objTrace = getContext().getDIFTrace();
		DIFUser objUser = getContext().getDIFUser();
		DIFSession objSession = getContext().getDIFSession();

		// Blank form fields become null, so the query receives null for any filter the user left
		// empty.
		if("".equals(codeLectivo))
			codeLectivo = null;

		if("".equals(descricao))
			descricao = null;

		if("".equals(tipoItem))
			tipoItem = null;

		// buscar conta do utilizador
			conta = CXANetTaskCommon.getContaCorrente(getContext(), objSession, objTrace, objUser.hasGroup(Short.valueOf("14")) );
	}

	/** Preenche o XML com os dados dos items que vęm do run
	 * */
	private void writeListaReferenciasMB(Document dom, ArrayList<ItemContaCorrenteData> itensConta){

		Datatable datatable = new Datatable();
		// Total pages is fixed at 1, so every returned item goes on one page.
		datatable.setTotalPages(1);
		datatable.addHeader("dataLimite", 5, false);
		datatable.addHeader("nrEntidade", "numeroEntidade", false);
		datatable.addHeader("refMB", 6, false);
		datatable.addHeader("descricao", 7, false);
		datatable.addHeader("valor", 8, false);


		ItemContaCorrenteData item = null;
		ItemContaCorrenteData itemOld = null;
		String moeda = "EUR";
		// Counts the extra items that share the pending reference; above zero, the merged row
		// shows the ${11} label instead of the item's own description.
		int countItensEquals = 0;
		String anoCivil = "";
		int row = 0;

		// Rows are written one step late: an item's row is emitted only when the next item has a
		// different refMB, so adjacent items with the same reference collapse into one row showing
		// the last of them. For example, with references A, A, B, the count becomes 1 at i=1, and
		// at i=2 one A row is written with the shared label before the count resets. This relies
		// on the query returning equal references next to each other.
		for (int i = 0; i < itensConta.size(); i++) {
			item = itensConta.get(i);

			if (itemOld != null){

				if(!itemOld.getRefMB().equals(item.getRefMB()) ){

					datatable.startRow(itemOld.getRefMB());

					datatable.addColumn("dataLimite", false, itemOld.getDataLimite(),null);
					datatable.addColumn("nrEntidade", false, itemOld.getNrEntidade(), null);
					datatable.addColumn("refMB", false, itemOld.getRefMB(),null);
					datatable.addColumn("descricao", true, countItensEquals > 0 ? "${11}" : itemOld.getDescricao(), null);
					datatable.addColumn("valor", false, NumberUtil.formatCurrency(itemOld.getValorRefMB()) + " " + moeda,null);

					countItensEquals = 0;
				}else if(i != 0)
					countItensEquals++;
			}

			//obtém a moeda a partir da descrição do total em dívida
			if(!item.getDescTotalDivida().equals("") && moeda.equals("")){
				try{
					// Keeps everything from the first space, the space included. With no space,
					// indexOf gives -1 and substring throws, which the catch logs, leaving moeda
					// unchanged.
					moeda = item.getDescTotalDivida().substring(item.getDescTotalDivida().indexOf(" "));
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			itemOld = item;

			// The previous reference's row has already been flushed here, so a year separator
			// added now sits above this item's row. The row counter only gives each separator a
			// distinct id.
			if(itemOld != null && !anoCivil.equals(itemOld.getAnoCivil())){
				datatable.addSeparator2(""+row, itemOld.getAnoCivil());
				anoCivil = itemOld.getAnoCivil();
				row++;
			}

		}

		//add last line manually
		if(itemOld != null){
			// The loop flushes a row only on a reference change, so the final group is written
			// here. With an empty list, itemOld stays null and the table holds headers only.
			datatable.startRow(itemOld.getRefMB());

			datatable.addColumn("dataLimite", false, itemOld.getDataLimite(),null);
			datatable.addColumn("nrEntidade", false, itemOld.getNrEntidade(), null);
			datatable.addColumn("refMB", false, itemOld.getRefMB(),null);
			datatable.addColumn("descricao", true, countItensEquals > 0 ? "${11}" : itemOld.getDescricao(), null);
			datatable.addColumn("valor", false, NumberUtil.formatCurrency(itemOld.getValorRefMB()) + " " + moeda, null);
		}

		getContext().putResponse("ListaReferenciasMB", datatable);
	}

}
