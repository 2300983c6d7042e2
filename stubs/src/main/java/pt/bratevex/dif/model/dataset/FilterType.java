package pt.bratevex.dif.model.dataset;

/** Framework stand-in: how a filter compares an attribute. */
public enum FilterType {
	EQUALS, BETWEEN, LIKE
}
