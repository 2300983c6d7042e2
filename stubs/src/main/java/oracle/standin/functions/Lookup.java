package oracle.standin.functions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Oracle stand-in: reads one value from the tables, or runs an update, for the package functions of this package. */
class Lookup {

	/** The first column of the first row that the query with its bound keys gives; null for a null key or no row. */
	static String value(Connection connection, String sql, Object... keys) throws SQLException {
		for (Object key : keys)
			if (key == null)
				return null;
		return first(connection, sql, keys);
	}

	/** The first column of the first row that the query with its bound values (nulls too) gives; null for no row. */
	static String first(Connection connection, String sql, Object... values) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			bind(statement, values);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		}
	}

	/** Runs the update with its bound values. */
	static void update(Connection connection, String sql, Object... values) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			bind(statement, values);
			statement.executeUpdate();
		}
	}

	private static void bind(PreparedStatement statement, Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++)
			statement.setObject(i + 1, values[i]);
	}
}
