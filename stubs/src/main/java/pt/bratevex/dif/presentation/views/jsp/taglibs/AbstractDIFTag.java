package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.tagext.TagSupport;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.WebUIJavascriptAPI;

/**
 * Framework stand-in: base of the framework's JSP tags: the session, the language, the Web UI
 * JavaScript API and the page contributions.
 */
public abstract class AbstractDIFTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	/** The host's session, which the host keeps in the HTTP session as difSession. */
	protected IDIFSession getDIFSession() {
		return (IDIFSession) pageContext.getSession().getAttribute("difSession");
	}

	/** The page's language: request value _LN_ (as tasks.DIFRequest.getLanguage()). */
	protected String getLanguage() {
		return pageContext.getRequest().getParameter("_LN_");
	}

	protected WebUIJavascriptAPI getWebUIJavascriptAPI() {
		return new WebUIJavascriptAPI();
	}

	/** The folder of the Ext JS scripts. */
	protected String getWebUIModeDescriptor() {
		return "ext";
	}

	protected DocumentContributions getContributions() {
		return new DocumentContributions(pageContext.getOut());
	}
}
