package oracle.standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.Trigger;

/**
 * Oracle stand-in: a row trigger's PL/SQL body, which OracleStandInDriver keeps as the H2
 * trigger's remarks. It runs a body of the form [DECLARE v TYPE;] BEGIN EXECUTE IMMEDIATE text INTO v;
 * IF v = 'value' THEN statement; END IF; END; with :NEW.COLUMN as the new row's values, in the
 * trigger's schema (where Oracle looks up the body's unqualified names).
 */
public class PlsqlTrigger implements Trigger {

	private static final Pattern BODY = Pattern.compile("(?is)^\\s*(?:declare\\s.*?)?begin\\s+execute\\s+immediate\\s+(.+?)\\s+into\\s+(\\w+)\\s*;"
			+ "\\s*if\\s+\\2\\s*=\\s*'([^']*)'\\s+then\\s+(.+?)\\s*;\\s*end\\s+if\\s*;\\s*end\\s*;?\\s*$");

	private static final Pattern NEW_VALUE = Pattern.compile("(?i):new\\.(\\w+)");

	private String schema;

	private String name;

	private final List<String> columns = new ArrayList<String>();

	public void init(Connection connection, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		schema = schemaName;
		name = triggerName;
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION")) {
			statement.setString(1, schemaName);
			statement.setString(2, tableName);
			ResultSet resultSet = statement.executeQuery();
			while (resultSet.next())
				columns.add(resultSet.getString(1));
		}
	}

	public void fire(Connection connection, Object[] oldRow, Object[] newRow) throws SQLException {
		String body;
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT REMARKS FROM INFORMATION_SCHEMA.TRIGGERS WHERE TRIGGER_SCHEMA = ? AND TRIGGER_NAME = ?")) {
			statement.setString(1, schema);
			statement.setString(2, name);
			ResultSet resultSet = statement.executeQuery();
			body = resultSet.next() ? resultSet.getString(1) : null;
		}
		Matcher parts = BODY.matcher(body == null ? "" : body);
		if (!parts.matches())
			throw new SQLException("Trigger " + schema + "." + name + ": the stand-in runs no such PL/SQL body: " + body);
		String callerSchema = connection.getSchema();
		connection.setSchema(schema);
		try {
			String text = value(connection, "SELECT " + parts.group(1) + " FROM DUAL", newRow);
			if (parts.group(3).equals(value(connection, text, newRow)))
				try (PreparedStatement statement = prepare(connection, parts.group(4), newRow)) {
					statement.executeUpdate();
				}
		} finally {
			connection.setSchema(callerSchema);
		}
	}

	/** The first column of the first row of the query, as text. */
	private String value(Connection connection, String sql, Object[] newRow) throws SQLException {
		try (PreparedStatement statement = prepare(connection, sql, newRow)) {
			ResultSet resultSet = statement.executeQuery();
			return resultSet.next() ? resultSet.getString(1) : null;
		}
	}

	/** The statement with each :NEW.COLUMN bound to the new row's value. */
	private PreparedStatement prepare(Connection connection, String sql, Object[] newRow) throws SQLException {
		Matcher matcher = NEW_VALUE.matcher(sql);
		List<Object> values = new ArrayList<Object>();
		while (matcher.find())
			values.add(newRow[columns.indexOf(matcher.group(1).toUpperCase())]);
		PreparedStatement statement = connection.prepareStatement(matcher.replaceAll("?"));
		for (int i = 0; i < values.size(); i++)
			statement.setObject(i + 1, values.get(i));
		return statement;
	}

	public void close() {
	}

	public void remove() {
	}
}
