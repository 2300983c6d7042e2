package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

/** Framework stand-in: when a script snippet runs: as the page is read, or once it has loaded. */
public enum ScriptletScope {
	HEAD, ON_LOAD
}
