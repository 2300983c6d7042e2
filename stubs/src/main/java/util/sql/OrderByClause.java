package util.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * Framework stand-in: the sort column and the page of a paged list. The page number and rows per
 * page come as request strings; an absent or non-numeric value keeps the default (page 1, 10 rows).
 * Properties added (column aliases of the select, each ASC or DESC) take the sort column's place.
 * prepareQuery sorts a query by them and cuts it to the page.
 */
public class OrderByClause {

	private final int sortColumn;

	private final PagerQuery pagerQuery = new PagerQuery();

	private final List<String> properties = new ArrayList<String>();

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

	/** Orders next by the select's column alias property; direction DESC (any case) descends, else ascends. */
	public void addProperty(String property, String direction) {
		properties.add(property + ("DESC".equalsIgnoreCase(direction) ? " DESC" : " ASC"));
	}

	public PagerQuery getPagerQuery() {
		return pagerQuery;
	}

	/** The ORDER BY clause, with a leading space. */
	public String getOrderBy() {
		return " ORDER BY " + (properties.isEmpty() ? String.valueOf(sortColumn + 1) : String.join(", ", properties));
	}

	/** The query sorted by the added properties (else in its own order) and cut to the page's rows. */
	public String prepareQuery(String query) {
		String sorted = properties.isEmpty() ? query : "SELECT * FROM (" + query + ") ORDER BY " + String.join(", ", properties);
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
