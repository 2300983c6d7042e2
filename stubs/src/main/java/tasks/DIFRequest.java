package tasks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Framework stand-in: a task's request attributes. Application, media, service and stage are the
 * request values _AP_, _MD_, _SR_, _ST_ of a task URL;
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

	private DIFRedirection redirection;

	/** The attribute as text, or null when absent. */
	public String getStringAttribute(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}

	/** The attribute as text, or defaultValue when absent. */
	public String getStringAttribute(String name, String defaultValue) {
		String value = getStringAttribute(name);
		return value == null ? defaultValue : value;
	}

	/** The date attribute as dd-MM-yyyy text, or defaultValue when absent or not such a date. */
	public String parseDateFromRequest(String name, String defaultValue) {
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		format.setLenient(false);
		try {
			return format.format(format.parse(getStringAttribute(name, "")));
		} catch (ParseException e) {
			return defaultValue;
		}
	}

	/** The attribute as a number, or null when absent or empty. */
	public Integer getIntegerAttribute(String name) {
		String value = getNumberText(name);
		return value == null ? null : Integer.valueOf(value);
	}

	/** The attribute as a number, or null when absent or empty. */
	public Long getLongAttribute(String name) {
		String value = getNumberText(name);
		return value == null ? null : Long.valueOf(value);
	}

	/**
	 * True only for "true" (any case); false otherwise, also when absent: the timetables unbox
	 * getBooleanAttribute("expanded") and treat its absence as "false".
	 */
	public Boolean getBooleanAttribute(String name) {
		return Boolean.valueOf(getStringAttribute(name));
	}

	/** A date attribute (dd-MM-yyyy), or null when absent or blank. */
	public String parseDateFromRequest(String name) {
		return getNumberText(name);
	}

	/** The media of the request (_MD_); 1, the browser, when the URL names none. */
	public Short getMedia() {
		Short media = getShortAttribute("_MD_");
		return media == null ? Short.valueOf((short) 1) : media;
	}

	/** The stage of the request: _ST_ of a task URL, else the stage of a stage request, else the task. */
	public String getStage() {
		String stage = getStringAttribute("_ST_");
		if (stage == null)
			stage = getStringAttribute("stage");
		return stage == null ? getStringAttribute("task") : stage;
	}

	public String getProvider() {
		return getStringAttribute("_PR_");
	}

	public String getApplication() {
		return getStringAttribute("_AP_");
	}

	public String getService() {
		return getStringAttribute("_SR_");
	}

	public String getLanguage() {
		return getStringAttribute("_LN_");
	}

	/** The language's ISO code: _LN_, else "pt". */
	public String getDIF2LanguageISO() {
		return getStringAttribute("_LN_", "pt");
	}

	/** A redirection to where this request is (_AP_, _MD_, _SR_, _ST_), for the task to change. */
	public DIFRedirection getDefaultRedirector() {
		return new DIFRedirection(getShortAttribute("_AP_"), getMedia(), getStringAttribute("_SR_"), getShortAttribute("_ST_"));
	}

	public void setRedirection(DIFRedirection redirection) {
		this.redirection = redirection;
	}

	/** The redirection the task set, or null. */
	public DIFRedirection getRedirection() {
		return redirection;
	}

	private Short getShortAttribute(String name) {
		String value = getNumberText(name);
		return value == null ? null : Short.valueOf(value);
	}

	/** The attribute's text, trimmed, or null when absent or blank. */
	private String getNumberText(String name) {
		String value = getStringAttribute(name);
		return value == null || value.trim().isEmpty() ? null : value.trim();
	}
}
