package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.objects.DIFUserInSession;

/** Framework stand-in: the user's session. */
public interface IDIFSession {

	DIFUserInSession getUser();

	void setUser(DIFUserInSession user);

	boolean isLogged();

	Object getAttribute(String key);

	void addAttribute(String key, Object value);
}
