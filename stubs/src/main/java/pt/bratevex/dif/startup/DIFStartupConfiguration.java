package pt.bratevex.dif.startup;

import pt.bratevex.dif.host.Conf;

/** Framework stand-in: the start's settings; here only the log level that pages hand to their scripts. */
public class DIFStartupConfiguration {

	public static String getLogLevel() {
		return Conf.host("logLevel", "INFO");
	}
}
