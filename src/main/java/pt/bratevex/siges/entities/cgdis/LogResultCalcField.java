/*
 * Turns the one-character logResult of an IntegratorLog into localized text: 'S' gives the success
 * message and any other value gives the fail message, both taken from the message map passed in by
 * the stage.
 */
package pt.bratevex.siges.entities.cgdis;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.siges.model.data.web_cgdis.IntegratorLog;

public class LogResultCalcField extends AbstractCalcField {

	@InjectMessages
	protected Map<String, String> stageMessages;
	
	public LogResultCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		IntegratorLog integratorLog = (IntegratorLog) record;
		if (integratorLog.getLogResult() == 'S')
			return stageMessages.get("success");
		else
			return stageMessages.get("fail");
	}

}
