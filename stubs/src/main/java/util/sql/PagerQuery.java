package util.sql;

/** Framework stand-in: the page of a paged list, as row bounds. */
public class PagerQuery {

	int page = 1;

	int rowsPerPage = 10;

	public int getTotalPages(long rows) {
		return (int) ((rows + rowsPerPage - 1) / rowsPerPage);
	}

	/** The first row of the page, counted from 1. */
	public int getFirstRow() {
		return (page - 1) * rowsPerPage + 1;
	}

	/** The last row of the page, counted from 1. */
	public int getLastRow() {
		return page * rowsPerPage;
	}
}
