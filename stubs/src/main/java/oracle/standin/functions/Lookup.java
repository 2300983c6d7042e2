package oracle.standin.functions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Oracle stand-in: reads one value from the tables for the package functions of this package. */
class Lookup {

	/** The first column of the first row that the query with one bound key gives; null for a null key or no row. */
	static String value(Connection connection, String sql, Object key) throws SQLException {
		if (key == null)
			return null;
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setObject(1, key);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		}
	}
}
