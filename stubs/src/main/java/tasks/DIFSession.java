package tasks;

import pt.bratevex.dif.host.HostSession;

/** Framework stand-in: a task's view of the session. */
public class DIFSession {

	private final HostSession session;

	public DIFSession(HostSession session) {
		this.session = session;
	}

	public Object getValue(String key) {
		return session.getAttribute(key);
	}

	public void putValue(String key, Object value) {
		session.addAttribute(key, value);
	}

	public void removeValue(String key) {
		session.removeAttribute(key);
	}
}
