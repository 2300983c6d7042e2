package model.news.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;
import util.sql.PGOrderByClause;

/**
 * The news of the sigesnet repository (PostgreSQL): news items and news list configurations.
 */
public class RepositoryFactory {

	/** The news that match the filter (see NewsPostgresqlHome.findNews), in the order given. */
	public ArrayList<NewsData> getNews(NewsData filter, OrderByClause orderBy) throws SQLException {
		return NewsPostgresqlHome.getHome().findNews(filter, orderBy);
	}

	/** The list configuration, or null when there is none of that id. */
	public NewsListConfigData getNewsListConfig(Integer configID) throws SQLException {
		return NewsPostgresqlHome.getHome().findNewsListConfig(configID);
	}

	public OrderByClause getNewOrderByClause(int maxProps) {
		return new PGOrderByClause(maxProps);
	}
}
