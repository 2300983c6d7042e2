/*
 * Builds the mail for a changed-grade alert on one course unit. init captures the request, trace
 * and CSE factory from the task context, and run relies on those fields. run looks up the unit by
 * the CD_DISCIP attribute, fills the configured body template and sets body and subject on the
 * output handler. A failure in either method is printed and rethrown as a TaskException.
 */
package tasks.alertas.cse;

import controller.exceptions.TaskException;

import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.DisciplinaData;

import pt.bratevex.siges.entities.config.alertas.cse.NetpaAlertaNotasAlteradasConfiguration;

import tasks.DIFTrace;
import tasks.message.AlertBusinessLogic;
import tasks.message.AlertRequest;
import tasks.message.AlertTaskContext;
import tasks.output.TaskOutputHandler;

public class NotaAlterada extends AlertBusinessLogic {

	private AlertTaskContext	context	= null;
	private CSEFactory			cseFactory	= null;
	private DIFTrace			objTrace	= null;
	private AlertRequest		request	= null;
	
	public boolean init() {

		boolean retValue = true;

		try {

			this.context = getContext();
			this.request = this.context.getDIFRequest();
			this.objTrace = this.context.getDIFTrace();
			this.cseFactory = CSEFactoryHome.getFactory();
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
			String cdDiscip = request.getAttribute("CD_DISCIP").toString();
			String alertDate = request.getStringAttribute("alert_date");
			
			
			// CD_DISCIP must hold a long value; a non-numeric value makes parseLong throw, and the
			// run fails.
			DisciplinaData discipline = cseFactory.getDisciplina(Long.parseLong(cdDiscip));
			
			String message = NetpaAlertaNotasAlteradasConfiguration.getInstance().getMailBody();
			message = message.replaceAll("@discip", discipline.getCdDiscipForm());
			message = message.replaceAll("@cod_discip", cdDiscip);
			// Only the text before the first space of alert_date is used, so a date followed by a
			// space and a time keeps just the date. With no space, indexOf returns -1 and
			// substring throws.
			message = message.replaceAll("@data", alertDate.substring(0, alertDate.indexOf(' ')));
			out.addAttribute("body", message);
			out.addAttribute("subject", NetpaAlertaNotasAlteradasConfiguration.getInstance().getMailSubject());
			return retValue;
			
		} catch (Exception e) {
			retValue = false;
			e.printStackTrace();
			this.objTrace.doTrace(e.getLocalizedMessage(), 0);
			throw new TaskException("Error in run method.", e);
		}
	}
}
