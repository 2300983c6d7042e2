/*
 * Builds the mail for a due-date alert on one account item. The configured body is filled with the
 * day count from today to DT_VENCIMENTO, the item description and the amount with its currency
 * abbreviation. run sets body and subject on the output handler and then inserts an
 * ItemsccNotifica for NR_CONTA and ITEM_CONTA in its own transaction. init must run first to
 * capture the request and trace, and the subscription hooks do nothing.
 */
package tasks.alertas.cxa;

import controller.exceptions.TaskException;

import java.util.Calendar;
import java.util.Date;

import model.cxa.MoedaData;
import model.cxa.dao.CXAFactoryHome;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.entities.config.alertas.cxa.NetpaAlertaVencimentoPropinasConfiguration;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cxa.ItemsccNotifica;
import pt.bratevex.utils.common.DateUtils;

import tasks.DIFTrace;
import tasks.message.AlertBusinessLogic;
import tasks.message.AlertRequest;
import tasks.message.AlertTaskContext;
import tasks.output.TaskOutputHandler;

import util.dateutils.DateConverter;

public class VencimentoPropinas extends AlertBusinessLogic {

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
			
			//Initialize
			String message = NetpaAlertaVencimentoPropinasConfiguration.getInstance().getMailBody();
			Calendar date = Calendar.getInstance();
			Date dueDate = DateConverter.stringToDate(request.getStringAttribute("DT_VENCIMENTO"),"dd-MM-yyyy");
			date.setTime(dueDate);
			
			//Current time
			Date sysDate = new Date();
			// Formatting now as dd-MM-yyyy and parsing it back drops the time of day. Today and
			// the due date are parsed with the same pattern, so both reach getDateDiffInDays
			// without a time part.
			String truncDateAsString = DateConverter.dateToString(sysDate, "dd-MM-yyyy");
			Date truncDate= DateConverter.stringToDate(truncDateAsString, "dd-MM-yyyy");
			
			//Calculate
			Long days = DateUtils.getDateDiffInDays(truncDate, dueDate);
			
			// CD_MOEDA must parse as an integer. The amount is followed by the currency record's
			// abbreviation, for example 150.00 EUR.
			MoedaData moeda = CXAFactoryHome.getFactory().getMoeda(Integer.valueOf(request.getStringAttribute("CD_MOEDA")));

			String valor = request.getStringAttribute("VL_MONTANTE") + " " + moeda.getDsSigla();

			// Placeholders are replaced with replaceAll, so their names act as regular
			// expressions, and a $ or \ in the day count, description or amount would be read as
			// replacement syntax.
			message = message.replaceAll("@dias", days.toString());
			message = message.replaceAll("@prop_desc", request.getStringAttribute("DS_ITEM"));
			message = message.replaceAll("@valor", valor);
			
			out.addAttribute("body", message);
			
			out.addAttribute("subject", NetpaAlertaVencimentoPropinasConfiguration.getInstance().getMailSubject());
			
			
			// Alert created
			try {

				ISIGESInstance sigesInstance = DIFIoCRegistry
					.getRegistry().getImplementation(
						ISIGESInstanceInitializer.class)
					.getSIGESInstance(null);
				// A failed insert is rolled back, and the exception is printed and traced by the
				// outer catch. run therefore returns true whether or not the notification was
				// stored.
				try {

					// NR_CONTA and ITEM_CONTA are parsed after beginTransaction, so a non-numeric
					// value rolls the transaction back.
					sigesInstance.getSession().beginTransaction();

					// Set alert
					ItemsccNotifica itemsccNotifica = new ItemsccNotifica(Long.parseLong(request.getStringAttribute("NR_CONTA")), Long.parseLong(request.getStringAttribute("ITEM_CONTA")), new Date(), "A", "Aviso de propina prestes a vencer");
					
					//Insert new alert in db
					itemsccNotifica = sigesInstance.getCXA().getItemsccNotificaDataSet().insert(itemsccNotifica);
					
					sigesInstance.getSession().getTransaction().commit();

				} catch (Exception e) {
					sigesInstance.getSession().getTransaction().rollback();

					// The wrapper's message is the cause's toString, so the trace shows the
					// original exception class and message.
					throw new Exception(e);
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.objTrace.doTrace(e.getLocalizedMessage(), 0);
			}
			
			return retValue;

		} catch (Exception e) {
			// Failures before the notification step end here as a TaskException, such as a
			// DT_VENCIMENTO that is not in dd-MM-yyyy or a failed currency lookup.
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
