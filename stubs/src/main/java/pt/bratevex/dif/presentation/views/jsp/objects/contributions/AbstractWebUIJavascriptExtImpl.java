package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/** Framework stand-in: the Ext JS Web UI API: the scripts of an Ext library. */
public abstract class AbstractWebUIJavascriptExtImpl {

	/** The script of lib, under the Ext folder that modeDescriptor names. */
	public List<IDocumentContribution> getExtLib(ExtDependencyLibs lib, String modeDescriptor) {
		return Collections.<IDocumentContribution> singletonList(new JavaScriptDocumentContribution(lib.name(), modeDescriptor + "/" + lib.getScript()));
	}
}
