package pt.bratevex.dif.controller.http;

import pt.bratevex.dif.host.Conf;

/** Framework stand-in: the HTTP controller's settings, from conf/host.properties (recoveryPasswordURL, blank by default). */
public class HTTPControllerConfiguration {

	private static final HTTPControllerConfiguration instance = new HTTPControllerConfiguration();

	public static HTTPControllerConfiguration getInstance() {
		return instance;
	}

	public String getRecoveryPasswordURL() {
		return Conf.host("recoveryPasswordURL", "");
	}
}
