package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/** Framework stand-in: a script contribution: a script file (id, url) or snippets in a scope. */
public class JavaScriptDocumentContribution implements IDocumentContribution {

	private final String id;

	private String url;

	private ScriptletScope scope = ScriptletScope.HEAD;

	private final StringBuilder snippets = new StringBuilder();

	public JavaScriptDocumentContribution(String id) {
		this.id = id;
	}

	public JavaScriptDocumentContribution(String id, String url) {
		this(id);
		this.url = url;
	}

	public JavaScriptDocumentContribution(ScriptletScope scope, String snippet) {
		this((String) null);
		this.scope = scope;
		addJavaScriptSnippet(snippet);
	}

	public void setScope(ScriptletScope scope) {
		this.scope = scope;
	}

	public void addJavaScriptSnippet(String snippet) {
		snippets.append(snippet);
	}

	public String getHTML() {
		String tag = "<script type=\"text/javascript\"" + (id == null ? "" : " id=\"" + id + "\"");
		if (url != null)
			return tag + " src=\"" + url + "\"></script>\n";
		if (scope == ScriptletScope.ON_LOAD)
			return tag + ">\nwindow.addEventListener('load', function() {\n" + snippets + "});\n</script>\n";
		return tag + ">\n" + snippets + "</script>\n";
	}
}
