package model;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The same connection providers as model.dao.SigesNetDataUtil, under the name some homes use.
 */
public class SigesNetDataUtil {

	public static Connection getSigesConnection() throws SQLException {
		return model.dao.SigesNetDataUtil.getSigesConnection();
	}

	public static Connection getRepositoryConnection() throws SQLException {
		return model.dao.SigesNetDataUtil.getRepositoryConnection();
	}
}
