package util.sql;

/**
 * Framework stand-in: the sort column and the page of a paged list. The page number and rows per
 * page come as request strings; an absent or non-numeric value keeps the default (page 1, 10 rows).
 * A list may instead be sorted by named properties (its select's aliases) and paged by prepareQuery.
 */
public class OrderByClause {

	private final int sortColumn;

	private final PagerQuery pagerQuery = new PagerQuery();

	private final StringBuilder properties = new StringBuilder();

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

	/** Sorts by a property (an alias of the list's select), direction "desc" (any case) or else ascending. */
	public void addProperty(String property, String direction) {
		properties.append(properties.length() == 0 ? "" : ", ").append(property).append("desc".equalsIgnoreCase(direction) ? " DESC" : " ASC");
	}

	/** The query sorted by the added properties (else in its own order) and cut to the page's rows. */
	public String prepareQuery(String query) {
		String sorted = properties.length() == 0 ? query : "SELECT * FROM (" + query + ") ORDER BY " + properties;
		return "SELECT * FROM (SELECT Q.*, ROWNUM AS RN FROM (" + sorted + ") Q) WHERE RN BETWEEN " + pagerQuery.getFirstRow()
				+ " AND " + pagerQuery.getLastRow();
	}

	private static int parse(String value, int defaultValue) {
		try {
			return value == null ? defaultValue : Math.max(1, Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
