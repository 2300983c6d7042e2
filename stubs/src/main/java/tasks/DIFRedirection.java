package tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** Framework stand-in: where a task sends the browser next (application, media, service, stage, parameters). */
public class DIFRedirection {

	private Short application;

	private final Short media;

	private String service;

	private Short stage;

	private final Map<String, String> parameters = new LinkedHashMap<String, String>();

	public DIFRedirection(Short application, Short media, String service, Short stage) {
		this.application = application;
		this.media = media;
		this.service = service;
		this.stage = stage;
	}

	public void setApplication(Short application) {
		this.application = application;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setStage(Short stage) {
		this.stage = stage;
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}

	/** The task URL of the target: DIFTasks?_AP_=..&_MD_=..&_SR_=..&_ST_=..&NAME=VALUE.. (values not set left out). */
	public String getURL() {
		StringBuilder query = new StringBuilder();
		append(query, "_AP_", application);
		append(query, "_MD_", media);
		append(query, "_SR_", service);
		append(query, "_ST_", stage);
		for (Map.Entry<String, String> parameter : parameters.entrySet())
			append(query, parameter.getKey(), parameter.getValue());
		return query.length() == 0 ? "DIFTasks" : "DIFTasks?" + query.substring(1);
	}

	private static void append(StringBuilder query, String name, Object value) {
		if (value != null)
			query.append('&').append(name).append('=').append(value);
	}
}
