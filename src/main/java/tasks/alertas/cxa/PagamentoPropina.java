/*
 * Raises a payment alert driven by a database trigger on inserts into CXA.T_ITEMSCC.
 * subscriptionAdded creates the trigger for an alert when it is missing. subscriptionRemoved and
 * allSubscriptionsRemoved delete it once no subscription to that alert remains. run turns the
 * fired row's attributes into a mail body with the due date and the item description, sets body
 * and subject on the output handler, and then records an ItemsccNotifica for the account item.
 * init must run first so that run can read the request and trace fields.
 */
package tasks.alertas.cxa;

import controller.exceptions.TaskException;

import java.util.Calendar;
import java.util.Date;

import model.msg.dao.AlertSubscriptionsPostgresqlHome;
import model.msg.dao.SigesAlertOracleHome;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.entities.config.alertas.cxa.NetpaAlertaPagamentoPropinaConfiguration;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cxa.ItemsccNotifica;

import tasks.DIFTrace;
import tasks.message.AlertBusinessLogic;
import tasks.message.AlertRequest;
import tasks.message.AlertTaskContext;
import tasks.output.TaskOutputHandler;

import util.dateutils.DateConverter;

public class PagamentoPropina extends AlertBusinessLogic {

	private static final String	TABLE_NAME	= "CXA.T_ITEMSCC";

	private static final String	TRIGGER_ACTION	= "INSERT";
	/**
	 * Condition text passed with every trigger creation. It hands the inserted row's CD_TIPO_ITEM,
	 * reached through :NEW, to VALIDA_PROPINA.
	 */
	private static final String VALIDATION = "VALIDA_PROPINA ( ''''''||:NEW.CD_TIPO_ITEM||'''''')";
	
	private AlertTaskContext	context	= null;
	private DIFTrace			objTrace	= null;
	private AlertRequest		request	= null;

	@Override
	public void allSubscriptionsRemoved(String alertId, String channelId) throws Exception 
	{

		AlertSubscriptionsPostgresqlHome subscriptions = AlertSubscriptionsPostgresqlHome.getHome();
		SigesAlertOracleHome sigesAlerts = SigesAlertOracleHome.getHome();

		if (!subscriptions.existsSubscriptionsByAlert(alertId)
				&& sigesAlerts.isTriggerCreated(alertId, TABLE_NAME,
						TRIGGER_ACTION)) {
			sigesAlerts.deleteAlertTrigger(alertId, TABLE_NAME, TRIGGER_ACTION);
		}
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

			//Mensagem
			String message = NetpaAlertaPagamentoPropinaConfiguration.getInstance().getMailBody();
			
			//Data converter
			Calendar date=Calendar.getInstance();
			// DT_VENCIMENTO must match dd-MM-yyyy. The date is rebuilt as day/month/year without
			// zero padding, adding 1 because Calendar months start at 0, so day 5 of month 3
			// prints as 5/3/ followed by the four-digit year.
			Date dueDate = DateConverter.stringToDate(request.getStringAttribute("DT_VENCIMENTO"),"dd-MM-yyyy");
			date.setTime(dueDate);
			StringBuffer dateString=new StringBuffer();
			dateString.append(date.get(Calendar.DAY_OF_MONTH));
			dateString.append("/");
			dateString.append(date.get(Calendar.MONTH) + 1);
			dateString.append("/");
			dateString.append(date.get(Calendar.YEAR));
			
			//Data de fim
			message = message.replaceAll("@data_fim", dateString.toString());
			//Description Propina
			message = message.replaceAll("@prop_desc", request.getStringAttribute("DS_ITEM"));
			
			out.addAttribute("body", message);
			out.addAttribute("subject", NetpaAlertaPagamentoPropinaConfiguration.getInstance().getMailSubject());
			
			// Alert created
			try {

				// A failure here, including after the rollback, is printed and traced below. The
				// mail already set on out is kept, and run still returns true.
				ISIGESInstance sigesInstance = DIFIoCRegistry
					.getRegistry().getImplementation(
						ISIGESInstanceInitializer.class)
					.getSIGESInstance(null);
				// The instance is obtained outside this block, so a failure in getting it reaches
				// the outer catch with no rollback attempted.
				try {

					// A non-numeric NR_CONTA or ITEM_CONTA makes parseLong throw after the
					// transaction has begun, so the rollback below runs.
					sigesInstance.getSession().beginTransaction();

					// Set alert
					ItemsccNotifica itemsccNotifica = new ItemsccNotifica(Long.parseLong(request.getStringAttribute("NR_CONTA")), Long.parseLong(request.getStringAttribute("ITEM_CONTA")), new Date(), "A", "Aviso de pagamento de propina");
					
					//Insert new alert in db
					itemsccNotifica = sigesInstance.getCXA().getItemsccNotificaDataSet().insert(itemsccNotifica);
					
					sigesInstance.getSession().getTransaction().commit();

				} catch (Exception e) {
					sigesInstance.getSession().getTransaction().rollback();

					// Wrapping with new Exception(e) makes the traced message the cause's
					// toString, that is, its class name followed by its message.
					throw new Exception(e);
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.objTrace.doTrace(e.getLocalizedMessage(), 0);
			}
			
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

		// Checking first means a second subscriber to the same alert reuses the existing trigger
		// instead of creating another one.
		if (!SigesAlertOracleHome.getHome().isTriggerCreated(alertId,
				TABLE_NAME, TRIGGER_ACTION)) {
			SigesAlertOracleHome.getHome().createAlertTrigger(alertId,
					TABLE_NAME, TRIGGER_ACTION, VALIDATION);
		}
	}

	@Override
	public void subscriptionRemoved(String alertId, String channelId, String userId) throws Exception 
	{
		AlertSubscriptionsPostgresqlHome subscriptions = AlertSubscriptionsPostgresqlHome
				.getHome();
		SigesAlertOracleHome sigesAlerts = SigesAlertOracleHome.getHome();

		// The trigger is dropped only when the alert has no subscriptions left and the trigger
		// exists; allSubscriptionsRemoved applies the same test.
		if (!subscriptions.existsSubscriptionsByAlert(alertId)
				&& sigesAlerts.isTriggerCreated(alertId, TABLE_NAME,
						TRIGGER_ACTION)) {
			sigesAlerts.deleteAlertTrigger(alertId, TABLE_NAME, TRIGGER_ACTION);
		}
	}
}
