package pt.bratevex.dif.model.dataset;

/** Framework stand-in: the direction of a sort. */
public enum SortMode {
	ASCENDING, DESCENDING
}
