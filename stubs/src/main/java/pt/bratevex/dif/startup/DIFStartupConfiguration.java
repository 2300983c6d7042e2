package pt.bratevex.dif.startup;

/** Framework stand-in: the start's settings; here only the log level that pages hand to their scripts. */
public class DIFStartupConfiguration {

	public static String getLogLevel() {
		return "INFO";
	}
}
