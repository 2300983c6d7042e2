package tasks.output;

import java.util.LinkedHashMap;
import java.util.Map;

/** Framework stand-in: what an alert hands to the channel that delivers it (subject, body). */
public class TaskOutputHandler {

	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}
}
