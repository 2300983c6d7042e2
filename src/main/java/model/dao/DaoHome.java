package model.dao;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the DAO homes: maps result rows into data objects. Each column's alias names the data
 * class's String setter (set + alias), matched without regard to case; columns with no setter are
 * passed over. A NULL column is set as "", as the callers compare values with "".
 */
public abstract class DaoHome<T> {

	/** The current row of the result set as a new data object. */
	protected <D> D curRowData(ResultSet resultSet, Class<D> dataClass) throws SQLException {
		return rowData(resultSet, dataClass, setters(dataClass));
	}

	/** The rows after the current one, each as a new data object. */
	protected <D> ArrayList<D> curListRowsData(ResultSet resultSet, Class<D> dataClass) throws SQLException {
		Map<String, Method> setters = setters(dataClass);
		ArrayList<D> list = new ArrayList<D>();
		while (resultSet.next())
			list.add(rowData(resultSet, dataClass, setters));
		return list;
	}

	/** The data class's String setters by lower-cased property name. */
	private static Map<String, Method> setters(Class<?> dataClass) {
		Map<String, Method> setters = new HashMap<String, Method>();
		for (Method method : dataClass.getMethods())
			if (method.getName().startsWith("set") && method.getParameterCount() == 1 && method.getParameterTypes()[0] == String.class)
				setters.put(method.getName().substring(3).toLowerCase(), method);
		return setters;
	}

	private static <D> D rowData(ResultSet resultSet, Class<D> dataClass, Map<String, Method> setters) throws SQLException {
		try {
			D data = dataClass.getDeclaredConstructor().newInstance();
			ResultSetMetaData metaData = resultSet.getMetaData();
			for (int column = 1; column <= metaData.getColumnCount(); column++) {
				Method setter = setters.get(metaData.getColumnLabel(column).toLowerCase());
				if (setter != null) {
					String value = resultSet.getString(column);
					setter.invoke(data, value == null ? "" : value);
				}
			}
			return data;
		} catch (ReflectiveOperationException e) {
			throw new SQLException("Cannot fill " + dataClass.getName(), e);
		}
	}
}
