package tasks.message;

import java.util.HashMap;
import java.util.Map;

/** Framework stand-in: an alert's request: the values of the event that raised it (column names of the row). */
public class AlertRequest {

	private final Map<String, Object> attributes;

	public AlertRequest(Map<String, ? extends Object> attributes) {
		this.attributes = new HashMap<String, Object>(attributes);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/** The attribute as text, or null when absent. */
	public String getStringAttribute(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}
}
