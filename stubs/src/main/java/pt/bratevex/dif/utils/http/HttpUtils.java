package pt.bratevex.dif.utils.http;

import pt.bratevex.dif.host.Conf;

/** Framework stand-in: the program's addresses: its base URL (port from conf/host.properties) and stage links. */
public class HttpUtils {

	public static String getBaseURL() {
		return "http://localhost:" + Conf.host("port", "8080") + "/";
	}

	public static String getStageLink(String stage) {
		return "page?stage=" + stage;
	}

	/** The stage's link in mode (request value _mode), with parameters ("a=1&b=2"). */
	public static String getStageLink(String stage, String mode, String parameters) {
		return getStageLink(stage) + "&_mode=" + mode + "&" + parameters;
	}

	/** The version that script links carry, so browsers fetch them again when it changes. */
	public static String getVersion() {
		return "1.0";
	}
}
