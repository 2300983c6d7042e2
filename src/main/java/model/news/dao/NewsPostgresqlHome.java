/*
 * Reads news and list configurations from the sigesnet repository. findNews extends a fixed query
 * with optional conditions and binds every value as text. Both finders hand their rows to DaoHome,
 * whose case-insensitive matching absorbs PostgreSQL's lower-casing of unquoted aliases.
 */
package model.news.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * News items (sigesnet.news) and news list configurations (sigesnet.newsListConfig).
 */
public class NewsPostgresqlHome extends DaoHome<NewsData> {

	/**
	 * The three placeholders take the groups, startDate and expireDate, in that order; findNews
	 * appends any further conditions after them.
	 */
	private static final String Q_FIND_NEWS = "select newsID as NewsID, title as Title, description as Description, body as Body, "
			+ "url as Url, newsHasImage::text as NewsHasImage from sigesnet.news "
			+ "where authGroupID = any (string_to_array(?, ',')::integer[]) "
			+ "and startDate <= to_date(?, 'DD-MM-YYYY') and expireDate >= to_date(?, 'DD-MM-YYYY')";

	private static final String Q_FIND_NEWS_LIST_CONFIG = "select institutionID as InstitutionID, importanceID as ImportanceID, "
			+ "languageID as LanguageID, categoryID as CategoryID, headline as Headline, newsLimit as NewsLimit "
			+ "from sigesnet.newsListConfig where configID = ?";

	private static final NewsPostgresqlHome instance = new NewsPostgresqlHome();

	public static NewsPostgresqlHome getHome() {
		return instance;
	}

	/**
	 * The news of the filter's groups that have started by its startDate and not expired before its
	 * expireDate, of its institution, importance, language, category and headline flag where it gives
	 * them, in the order given.
	 */
	public ArrayList<NewsData> findNews(NewsData filter, OrderByClause orderBy) throws SQLException {
		StringBuilder query = new StringBuilder(Q_FIND_NEWS);
		// Values are kept in placeholder order. List.of throws a NullPointerException if the
		// groups or either date is null.
		List<String> values = new ArrayList<String>(List.of(filter.getAuthGroupID(), filter.getStartDate(), filter.getExpireDate()));
		String[][] optional = { { "institutionID", filter.getInstitutionID() }, { "importanceID", filter.getImportanceID() },
				{ "languageID", filter.getLanguageID() }, { "categoryID", filter.getCategoryID() } };
		for (String[] column : optional)
			if (column[1] != null && !column[1].equals("")) {
				query.append(" and ").append(column[0]).append(" = ?::integer");
				values.add(column[1]);
			}
		// Only null skips the headline; an empty string still adds a condition that headline
		// equals "".
		if (filter.getHeadline() != null) {
			query.append(" and headline = ?");
			values.add(filter.getHeadline());
		}
		// Appended after every condition, so the clause's text follows the where part directly.
		query.append(orderBy.getOrderBy());
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(query.toString())) {
			for (int i = 0; i < values.size(); i++)
				stat.setString(i + 1, values.get(i));
			// The result set is fresh, so curListRowsData's loop on next() reads every row.
			return curListRowsData(stat.executeQuery(), NewsData.class);
		}
	}

	/** The list configuration, or null when there is none of that id. */
	public NewsListConfigData findNewsListConfig(Integer configID) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getRepositoryConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND_NEWS_LIST_CONFIG)) {
			stat.setInt(1, configID);
			ResultSet rs = stat.executeQuery();
			return rs.next() ? curRowData(rs, NewsListConfigData.class) : null;
		}
	}
}
