package pt.bratevex.dif.presentation.views.jsp.interfaces;

/** Framework stand-in: something a tag adds to the page (a script). */
public interface IDocumentContribution {

	/** The HTML that adds it to the page. */
	String getHTML();
}
