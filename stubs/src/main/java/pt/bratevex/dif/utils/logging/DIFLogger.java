package pt.bratevex.dif.utils.logging;

import java.util.logging.Logger;

/** Framework stand-in: the framework's log, written through java.util.logging. */
public class DIFLogger {

	private static final DIFLogger instance = new DIFLogger();

	private final Logger logger = Logger.getLogger("DIF");

	public static DIFLogger getLogger() {
		return instance;
	}

	public void debug(Object message) {
		logger.fine(String.valueOf(message));
	}

	public void info(String message) {
		logger.info(message);
	}
}
