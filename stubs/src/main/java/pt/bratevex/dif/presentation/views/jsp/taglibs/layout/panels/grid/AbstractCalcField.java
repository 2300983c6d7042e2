package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/** Framework stand-in: a grid column computed from each record. */
public abstract class AbstractCalcField {

	public abstract String getValue(Object record);

	/** The attribute path that sorting on this column sorts by; null: not sortable. */
	public abstract String getOrderByField();

	/** What the column adds to the page (scripts); a new list the caller may add to. */
	public List<IDocumentContribution> getContributions() {
		return new ArrayList<IDocumentContribution>();
	}
}
