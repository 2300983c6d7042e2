package tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Framework stand-in: a task's request attributes. Application, media, service and stage are the
 * request values _AP_, _MD_, _SR_, _ST_ of a task URL (a stage request's stage is its value stage);
 * provider and language are the request values _PR_ and _LN_.
 */
public class DIFRequest {

	private final Map<String, Object> attributes;

	public DIFRequest(Map<String, ? extends Object> attributes) {
		this.attributes = new HashMap<String, Object>(attributes);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public String getStringAttribute(String name) {
		return (String) attributes.get(name);
	}

	public String getProvider() {
		return getStringAttribute("_PR_");
	}

	public String getApplication() {
		return getStringAttribute("_AP_");
	}

	public Short getMedia() {
		return attributes.get("_MD_") == null ? null : Short.valueOf(getStringAttribute("_MD_"));
	}

	public String getService() {
		return getStringAttribute("_SR_");
	}

	public String getStage() {
		return attributes.get("_ST_") != null ? getStringAttribute("_ST_") : getStringAttribute("stage");
	}

	public String getLanguage() {
		return getStringAttribute("_LN_");
	}
}
