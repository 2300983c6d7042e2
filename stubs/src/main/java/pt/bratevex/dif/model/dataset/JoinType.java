package pt.bratevex.dif.model.dataset;

/** Framework stand-in: how a query joins a relation path; NORMAL (inner) leaves out rows where the path is null. */
public enum JoinType {
	NORMAL
}
