package pt.bratevex.dif.host;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFUserInSession;

/** Framework host stand-in: a session, kept in the HTTP session (or held by a test). */
public class HostSession implements IDIFSession {

	private final Map<String, Object> attributes = new HashMap<String, Object>();

	private DIFUserInSession user;

	private final String id;

	public HostSession(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public DIFUserInSession getUser() {
		return user;
	}

	public void setUser(DIFUserInSession user) {
		this.user = user;
	}

	public boolean isLogged() {
		return user != null;
	}

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	public void addAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public Object removeAttribute(String key) {
		return attributes.remove(key);
	}
}
