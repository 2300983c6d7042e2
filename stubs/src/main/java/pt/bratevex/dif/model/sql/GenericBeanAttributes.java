package pt.bratevex.dif.model.sql;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.utils.common.IBeanAttributes;

/** Framework stand-in: a bean of named attributes, held in a map. */
public class GenericBeanAttributes implements IBeanAttributes {

	private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	@Override
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
