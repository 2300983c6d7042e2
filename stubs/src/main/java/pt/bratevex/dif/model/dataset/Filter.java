package pt.bratevex.dif.model.dataset;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Framework stand-in: a condition on an attribute path, given as text. EQUALS compares the value's
 * text (so 'S' equals "S", 12 equals "12"); LIKE takes % and _ as SQL does; BETWEEN takes the two
 * ends inclusive, read as dates (dd-MM-yyyy) when the value is a date. A null value matches none.
 */
public class Filter {

	private static final String DATE_FORMAT = "dd-MM-yyyy";

	private final String attribute;

	private final FilterType type;

	private final String value;

	private final String value2;

	public Filter(String attribute, FilterType type, String value) {
		this(attribute, type, value, null);
	}

	public Filter(String attribute, FilterType type, String value, String value2) {
		this.attribute = attribute;
		this.type = type;
		this.value = value;
		this.value2 = value2;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	boolean matches(Object record) throws DataSetException {
		Object actual = IBeanAttributes.read(record, attribute);
		if (actual == null)
			return false;
		switch (type) {
		case EQUALS:
			return actual.toString().equals(value);
		case LIKE:
			return Pattern.compile(Pattern.quote(value).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"), Pattern.DOTALL)
					.matcher(actual.toString()).matches();
		default:
			Comparable from = bound(actual, value), to = bound(actual, value2);
			return ((Comparable) actual).compareTo(from) >= 0 && ((Comparable) actual).compareTo(to) <= 0;
		}
	}

	private Comparable<?> bound(Object actual, String text) throws DataSetException {
		if (!(actual instanceof Date))
			return text;
		try {
			SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
			format.setLenient(false);
			return format.parse(text);
		} catch (ParseException | NullPointerException e) {
			throw new DataSetException("Filter " + attribute + ": not a date (" + DATE_FORMAT + "): " + text, e);
		}
	}
}
