/*
 * Actions column of the log grid. getContributions adds one JavaScript function to the page,
 * updateLog(id, operation, store). getValue renders, for each row whose viewed attribute is not
 * "Y", a link that calls this function with operation 'read'. Only 'read' is reached from this
 * column. 'showReason' and 'markAllAsRead' need a reasonDialogContent element and the functions
 * funcreasonDialog and markAllAsReadfunc to exist in the page.
 */
package pt.bratevex.siges.entities.cgdis;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.IBeanAttributes;

public class IntegratorLogActionsCalcField extends AbstractCalcField {

	private Map<String, String> stageMessages;
	
	public IntegratorLogActionsCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public List<IDocumentContribution> getContributions() {
		// The script is appended to the contributions from the superclass, keeping whatever they
		// already add.
		List<IDocumentContribution> contributions = super.getContributions();
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"updateLog");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function updateLog(id,operation,store){\n");
		// Mark as read
		snippet.append("  if (operation=='read'){\n");
		// The 'read' branch uses the grid store extvar_logsGrid_store, not the store argument,
		// which is why the link in getValue passes only the id and the operation.
		snippet.append("    var record = extvar_logsGrid_store.getById(id);\n");
		snippet.append("    record.beginEdit();\n");
		snippet.append("    record.set('viewed','Y');\n");
		snippet.append("    record.endEdit();\n");
		// Show reason
		snippet.append("  } else if (operation=='showReason'){\n");
		// Here the store argument is used, so callers of 'showReason' must pass the store holding
		// the record; its reason text is placed as HTML in the dialog.
		snippet.append("    var record = store.getById(id);\n");
		snippet.append("    Ext.get('reasonDialogContent').dom.innerHTML = record.get('reason');\n");
		snippet.append("    funcreasonDialog();\n");
		// Mark all as read (buttons)
		snippet.append("  } else if (operation=='markAllAsRead'){\n");
		snippet.append("    markAllAsReadfunc();\n");
		// End of operations
		snippet.append("  }\n"); 
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		IBeanAttributes log = (IBeanAttributes) record;

		String result = "";

		// Link to mark as read
		if (!log.getAttributeAsString("viewed").equals("Y")) {
			result += TagLibUtils.getLink(
					"javascript:updateLog(" + log.getAttributeAsString("id")
							+ ",'read')", null,
					stageMessages.get("markAsRead"), stageMessages.get("markAsRead"),
					null, null);
		}
		
		return result;
	}

}
