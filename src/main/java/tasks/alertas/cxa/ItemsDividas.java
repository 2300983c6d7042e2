/*
 * Builds a debt-summary mail for one current account. run fetches the account's debt items by
 * NR_CONTA through the CXA factory and renders one configured template line per item between the
 * configured body start and end. The result and the configured subject are set on the output
 * handler as body and subject. init only captures the request and trace from the context, and it
 * must run first. The three subscription hooks do nothing.
 */
package tasks.alertas.cxa;

import controller.exceptions.TaskException;

import java.util.ArrayList;
import java.util.HashMap;

import model.cxa.ItemContaCorrenteData;
import model.cxa.dao.CXAFactoryHome;

import pt.bratevex.siges.entities.config.alertas.cxa.NetpaAlertasItemsDividasConfiguration;

import tasks.DIFTrace;
import tasks.message.AlertBusinessLogic;
import tasks.message.AlertRequest;
import tasks.message.AlertTaskContext;
import tasks.output.TaskOutputHandler;

public class ItemsDividas extends AlertBusinessLogic {

	private AlertTaskContext	context	= null;
	private DIFTrace			objTrace	= null;
	private AlertRequest		request	= null;

	@Override
	public void allSubscriptionsRemoved(String alertId, String channelId) throws Exception 
	{

	}

	public boolean init() {

		boolean retValue = true;

		try {

			this.context = getContext();
			this.request = this.context.getDIFRequest();
			this.objTrace = this.context.getDIFTrace();

			return retValue;

		} catch (Exception E) {
			E.printStackTrace();
			retValue = false;
			throw new TaskException("Error in init method.", E);
		}

	}

	public boolean run() {

		boolean retValue = true;

		try {
			TaskOutputHandler out = this.getContext()
					.getOutputHandler();

			//Montar a mensagem a ser enviada
			String message = NetpaAlertasItemsDividasConfiguration.getInstance().getMailBody();
			message = message + "<br />";
			
			ArrayList<ItemContaCorrenteData> items = CXAFactoryHome.getFactory().findItemsDivida(Long.valueOf(request.getStringAttribute("NR_CONTA")), null);

			// Maps item type codes to labels. A type other than P, M or E gets null here, and
			// replace then throws NullPointerException, which fails the whole run.
			HashMap<String, String> tiposItems = new HashMap<String, String>();
			tiposItems.put("P", "Propina");
			tiposItems.put("M", "Multa");
			tiposItems.put("E", "Emolumento");
			
			String itemsMessage = "<br />";

			for (ItemContaCorrenteData item : items)
			{

				String line = NetpaAlertasItemsDividasConfiguration.getInstance().getItemLine();

				// replace substitutes literally, unlike the replaceAll used by the other alerts,
				// so descriptions that hold $ or \ need no escaping.
				line = line.replace("#TIPO_ITEM#", tiposItems.get(item.getTipo()));
				line = line.replace("#DS_ITEM#", item.getDescricao());	
				line = line.replace("#VALOR_DIVIDA#", item.getTotalDivida() + " " + NetpaAlertasItemsDividasConfiguration.getInstance().getMoeda());

				itemsMessage +=  line + "<br />";
			}
			
			// The layout is the body and one break, then the list opened by another break with
			// each line followed by a break, then a closing break and the end text. With no items,
			// the body is followed by three breaks and then the end text.
			message += itemsMessage;
			message += "<br />";
			
			message += NetpaAlertasItemsDividasConfiguration.getInstance().getMailBodyEnd();

			out.addAttribute("body", message);

			out.addAttribute("subject", NetpaAlertasItemsDividasConfiguration
					.getInstance().getMailSubject());

			return retValue;

		} catch (Exception e) {
			retValue = false;
			e.printStackTrace();
			this.objTrace.doTrace(e.getLocalizedMessage(), 0);
			throw new TaskException("Error in run method.", e);
		}
	}

	@Override
	public void subscriptionAdded(String alertId, String channelId, String userId) throws Exception 
	{

	}

	@Override
	public void subscriptionRemoved(String alertId, String channelId, String userId) throws Exception 
	{

	}
}
