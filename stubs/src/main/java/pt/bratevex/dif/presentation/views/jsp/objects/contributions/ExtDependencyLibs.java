package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

/** Framework stand-in: the Ext JS libraries a page may need, with their script files. */
public enum ExtDependencyLibs {
	ExtBaseScript("ext-all.js");

	private final String script;

	ExtDependencyLibs(String script) {
		this.script = script;
	}

	public String getScript() {
		return script;
	}
}
