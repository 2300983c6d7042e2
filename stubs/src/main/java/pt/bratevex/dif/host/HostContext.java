package pt.bratevex.dif.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

/** Framework host stand-in: the context of one dispatched request. */
public class HostContext implements IDIFContext {

	private final HostRequest request;

	private final HostSession session;

	private final List<HostMessage> resultMessages = new ArrayList<HostMessage>();

	private String redirectStage;

	private Map<String, Object> redirectParameters;

	public HostContext(HostRequest request, HostSession session) {
		this.request = request;
		this.session = session;
	}

	public HostRequest getRequest() {
		return request;
	}

	public HostSession getSession() {
		return session;
	}

	public void redirectTo(String stageID) {
		redirectTo(stageID, new LinkedHashMap<String, Object>());
	}

	public void redirectTo(String stageID, Map<String, Object> parameters) {
		this.redirectStage = stageID;
		this.redirectParameters = parameters;
	}

	public void addResultMessage(String type, String title, String text) {
		resultMessages.add(new HostMessage(type, title, text));
	}

	public List<HostMessage> getResultMessages() {
		return resultMessages;
	}

	public String getRedirectStage() {
		return redirectStage;
	}

	public Map<String, Object> getRedirectParameters() {
		return redirectParameters;
	}
}
