package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

/** Framework stand-in: the Web UI JavaScript API of a page; its implementation is the Ext JS one. */
public class WebUIJavascriptAPI {

	public Object getAPIImpl() {
		return new AbstractWebUIJavascriptExtImpl() {};
	}
}
