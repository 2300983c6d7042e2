package util.sql;

/**
 * Framework stand-in: the sort column and the page of a paged list. The page number and rows per
 * page come as request strings; an absent or non-numeric value keeps the default (page 1, 10 rows).
 */
public class OrderByClause {

	private final int sortColumn;

	private final PagerQuery pagerQuery = new PagerQuery();

	/** sortColumn: the select's column to order by, counted from 0. */
	public OrderByClause(int sortColumn) {
		this.sortColumn = sortColumn;
	}

	public void setNumPages(String page) {
		pagerQuery.page = parse(page, pagerQuery.page);
	}

	public void setRowsPerPage(String rows) {
		pagerQuery.rowsPerPage = parse(rows, pagerQuery.rowsPerPage);
	}

	public PagerQuery getPagerQuery() {
		return pagerQuery;
	}

	/** The ORDER BY clause, with a leading space. */
	public String getOrderBy() {
		return " ORDER BY " + (sortColumn + 1);
	}

	/** The query with this clause applied; nothing in this program orders the lists that take it. */
	public String prepareQuery(String query) {
		throw new UnsupportedOperationException("not used by this program");
	}

	private static int parse(String value, int defaultValue) {
		try {
			return value == null ? defaultValue : Math.max(1, Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
