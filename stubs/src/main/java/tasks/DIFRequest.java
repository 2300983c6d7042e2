package tasks;

import java.util.HashMap;
import java.util.Map;

/** Framework stand-in: a task's request attributes. */
public class DIFRequest {

	private final Map<String, Object> attributes;

	public DIFRequest(Map<String, ? extends Object> attributes) {
		this.attributes = new HashMap<String, Object>(attributes);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
