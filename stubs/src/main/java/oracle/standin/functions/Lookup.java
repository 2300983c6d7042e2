package oracle.standin.functions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Oracle stand-in: reads one value from the tables for the package functions of this package. */
class Lookup {

	/** The first column of the first row that the query with its bound keys gives; null for a null key or no row. */
	static String value(Connection connection, String sql, Object... keys) throws SQLException {
		for (Object key : keys)
			if (key == null)
				return null;
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < keys.length; i++)
				statement.setObject(i + 1, keys[i]);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		}
	}
}
