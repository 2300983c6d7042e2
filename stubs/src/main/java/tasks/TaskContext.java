package tasks;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Document;

/**
 * Framework stand-in: what a task sees: request, session, user, trace, its XML document and
 * responses; and the HTTP request, of which only the session (getSession, its get/set/removeAttribute,
 * kept in the task's session) is at hand.
 */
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

	/**
	 * Only getSession works on this request, and it always gives a session, even for
	 * getSession(false), which in a servlet container gives null when no session exists. That
	 * session answers only get, set and removeAttribute. Any other call on either throws
	 * UnsupportedOperationException.
	 */
	public HttpServletRequest getHTTPRequest() {
		HttpSession http = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpSession.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getAttribute":
						return session.getValue((String) args[0]);
					case "setAttribute":
						session.putValue((String) args[0], args[1]);
						return null;
					case "removeAttribute":
						session.putValue((String) args[0], null);
						return null;
					default:
						throw new UnsupportedOperationException("not used by this program: HttpSession." + method.getName());
					}
				});
		return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getSession"))
						return http;
					throw new UnsupportedOperationException("not used by this program: HttpServletRequest." + method.getName());
				});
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
