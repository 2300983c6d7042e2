package util.sql;

/** Framework stand-in: the PostgreSQL order clause, ordered by the properties added to it. */
public class PGOrderByClause extends OrderByClause {

	/** maxProps: how many properties the caller will add. */
	public PGOrderByClause(int maxProps) {
		super(0);
	}

	/** The query ordered by the added properties (else by its first column) and cut to the page's rows with LIMIT and OFFSET. */
	@Override
	public String prepareQuery(String query) {
		return query + getOrderBy() + " LIMIT " + (getPagerQuery().getLastRow() - getPagerQuery().getFirstRow() + 1) + " OFFSET "
				+ (getPagerQuery().getFirstRow() - 1);
	}
}
