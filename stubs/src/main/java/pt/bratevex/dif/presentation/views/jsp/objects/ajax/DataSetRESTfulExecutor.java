package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Framework stand-in: the REST actions of a grid on its data set: finds a record by id among those
 * the grid's query gives, and updates a record's attributes.
 */
public class DataSetRESTfulExecutor<T> {

	static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

	private final IDataSet<T> dataSet;

	private final Query<T> query;

	public DataSetRESTfulExecutor(IDataSet<T> dataSet, Query<T> query) {
		this.dataSet = dataSet;
		this.query = query;
	}

	/** The record of the query whose id attribute reads as id; null when there is none. */
	public T getRecordFromQuery(String id) throws DataSetException {
		String idAttribute = dataSet.getIdAttribute();
		for (T record : query.asList())
			if (String.valueOf(IBeanAttributes.read(record, idAttribute)).equals(id))
				return record;
		return null;
	}

	/**
	 * Sets the given attributes that the record has a setter for (all but its id) and stores it;
	 * answers the stored record, or null when the query has no record of that id.
	 */
	public T update(String id, Map<String, Object> attributes) throws DataSetException {
		T record = getRecordFromQuery(id);
		if (record == null)
			return null;
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			String name = attribute.getKey();
			if (name.isEmpty() || name.equals(dataSet.getIdAttribute()))
				continue;
			String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
			for (Method setter : record.getClass().getMethods())
				if (setter.getName().equals(setterName) && setter.getParameterCount() == 1)
					try {
						setter.invoke(record, convert(attribute.getValue(), setter.getParameterTypes()[0]));
					} catch (ReflectiveOperationException | ParseException | RuntimeException e) {
						throw new DataSetException("Cannot set " + name + " to " + attribute.getValue(), e);
					}
		}
		return dataSet.update(record);
	}

	private static Object convert(Object value, Class<?> type) throws ParseException {
		if (value == null || type.isInstance(value))
			return value;
		String text = value.toString();
		if (type == Character.class || type == char.class)
			return text.isEmpty() ? null : text.charAt(0);
		if (type == Long.class || type == long.class)
			return Long.valueOf(text);
		if (type == Integer.class || type == int.class)
			return Integer.valueOf(text);
		if (type == Boolean.class || type == boolean.class)
			return Boolean.valueOf(text);
		if (Date.class.isAssignableFrom(type))
			return new SimpleDateFormat(DATE_FORMAT).parse(text);
		return text;
	}
}
