package util.sql;

/** Framework stand-in: the PostgreSQL order clause; nothing in this program sorts the repository's lists. */
public class PGOrderByClause extends OrderByClause {

	public PGOrderByClause(int maxProps) {
		super(0);
		throw new UnsupportedOperationException("not used by this program");
	}
}
