package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.utils.common.IBeanAttributes;

/** Framework stand-in: an option of a list on a page: its key and its label. */
public class Option<T> {

	private final T key;

	private final String value;

	public Option(T key, String value) {
		this.key = key;
		this.value = value;
	}

	public T getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public static List<Option<String>> mapToOptions(Map<String, String> map) {
		List<Option<String>> options = new ArrayList<Option<String>>();
		for (Map.Entry<String, String> entry : map.entrySet())
			options.add(new Option<String>(entry.getKey(), entry.getValue()));
		return options;
	}

	public static List<Option<String>> listToOptions(List<? extends IBeanAttributes> beans, String keyAttribute,
			String valueAttribute) {
		List<Option<String>> options = new ArrayList<Option<String>>();
		for (IBeanAttributes bean : beans)
			options.add(new Option<String>(bean.getAttributeAsString(keyAttribute), bean.getAttributeAsString(valueAttribute)));
		return options;
	}
}
