/*
 * Builds the mail for this alert from the fired row's attributes. The configured body gets the
 * item description and the amount with its currency abbreviation, and body and subject go to the
 * output handler. run then inserts an ItemsccNotifica for NR_CONTA and ITEM_CONTA in its own
 * transaction. init must run first to capture the request and trace. The subscription hooks are
 * empty, so unlike PagamentoPropina this class creates and drops no trigger.
 */
package tasks.alertas.cxa;

import controller.exceptions.TaskException;

import java.util.Date;

import model.cxa.MoedaData;
import model.cxa.dao.CXAFactoryHome;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.entities.config.alertas.cxa.NetpaAlertaPropinaVenceuConfiguration;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cxa.ItemsccNotifica;

import tasks.DIFTrace;
import tasks.message.AlertBusinessLogic;
import tasks.message.AlertRequest;
import tasks.message.AlertTaskContext;
import tasks.output.TaskOutputHandler;

public class PropinaVenceu extends AlertBusinessLogic {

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
			
			String message = NetpaAlertaPropinaVenceuConfiguration.getInstance().getMailBody();
			
			
			// CD_MOEDA must parse as an integer. Its currency record supplies the abbreviation, so
			// an amount of 150.00 with the abbreviation EUR reads 150.00 EUR.
			MoedaData moeda = CXAFactoryHome.getFactory().getMoeda(Integer.valueOf(request.getStringAttribute("CD_MOEDA")));

			String valor = request.getStringAttribute("VL_MONTANTE") + " " + moeda.getDsSigla();
			
			// replaceAll reads each placeholder as a regular expression and treats $ and \ in each
			// replacement as special, so descriptions and abbreviations must not carry them
			// unescaped.
			message = message.replaceAll("@prop_desc", request.getStringAttribute("DS_ITEM"));
			message = message.replaceAll("@valor", valor);
			out.addAttribute("body", message);
			
			out.addAttribute("subject", NetpaAlertaPropinaVenceuConfiguration.getInstance().getMailSubject());
			
			// Alert created
			try {

				// The notification insert runs in its own transaction. A failure is rolled back
				// and then printed and traced by the outer catch, which leaves the mail output in
				// place.
				ISIGESInstance sigesInstance = DIFIoCRegistry
					.getRegistry().getImplementation(
						ISIGESInstanceInitializer.class)
					.getSIGESInstance(null);
				try {

					// A non-numeric NR_CONTA or ITEM_CONTA throws once the transaction is open, so
					// the rollback below runs before the error is traced.
					sigesInstance.getSession().beginTransaction();

					// Set alert
					ItemsccNotifica itemsccNotifica = new ItemsccNotifica(Long.parseLong(request.getStringAttribute("NR_CONTA")), Long.parseLong(request.getStringAttribute("ITEM_CONTA")), new Date(), "A", "Aviso de propina vencida");
					
					//Insert new alert in db
					itemsccNotifica = sigesInstance.getCXA().getItemsccNotificaDataSet().insert(itemsccNotifica);
					
					sigesInstance.getSession().getTransaction().commit();

				} catch (Exception e) {
					sigesInstance.getSession().getTransaction().rollback();

					throw new Exception(e);
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.objTrace.doTrace(e.getLocalizedMessage(), 0);
			}
			
			return retValue;

		} catch (Exception e) {
			// Only failures before the notification step reach here, such as reading the
			// configuration, the currency lookup or the template replacements. They end the run
			// with a TaskException.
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
