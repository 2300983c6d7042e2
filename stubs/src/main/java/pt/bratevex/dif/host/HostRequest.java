package pt.bratevex.dif.host;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;

/** Framework host stand-in: a request's parameters, its REST action and its body. */
public class HostRequest implements IDIFRequest {

	private final Map<String, String> parameters;

	private final RESTAction restAction;

	private final String body;

	private final String remoteAddress;

	public HostRequest(Map<String, String> parameters, RESTAction restAction, String body, String remoteAddress) {
		this.parameters = new HashMap<String, String>(parameters);
		this.restAction = restAction;
		this.body = body;
		this.remoteAddress = remoteAddress;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public RESTAction getRestAction() {
		return restAction;
	}

	public String getBody() {
		return body;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}
}
