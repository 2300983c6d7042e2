package tasks;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;

/** Framework stand-in: what a task sees: request, session, user, trace, its XML document and responses. */
public class TaskContext {

	private final DIFRequest request;

	private final DIFSession session;

	private final DIFUser user;

	private final Document document;

	private final Map<String, Object> responses = new LinkedHashMap<String, Object>();

	private final DIFTrace trace = new DIFTrace();

	public TaskContext(DIFRequest request, DIFSession session, DIFUser user, Document document) {
		this.request = request;
		this.session = session;
		this.user = user;
		this.document = document;
	}

	public DIFRequest getDIFRequest() {
		return request;
	}

	public DIFSession getDIFSession() {
		return session;
	}

	public DIFUser getDIFUser() {
		return user;
	}

	public DIFTrace getDIFTrace() {
		return trace;
	}

	public Document getXMLDocument() {
		return document;
	}

	public void putResponse(String key, Object value) {
		responses.put(key, value);
	}

	/** An alert for the page, answered as the response "alert". */
	public void putAlert(String alert) {
		responses.put("alert", alert);
	}

	public Map<String, Object> getResponses() {
		return responses;
	}
}
