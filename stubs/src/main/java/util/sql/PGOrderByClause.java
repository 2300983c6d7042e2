package util.sql;

/** Framework stand-in: the PostgreSQL order clause, ordered by the properties added to it. */
public class PGOrderByClause extends OrderByClause {

	/** maxProps: how many properties the caller will add. */
	public PGOrderByClause(int maxProps) {
		super(0);
	}
}
