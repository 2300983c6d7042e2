package pt.bratevex.dif.utils.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Framework logger stand-in: java.util.logging, debug at FINE. */
public class DIFLogger {

	private static final DIFLogger logger = new DIFLogger();

	private final Logger log = Logger.getLogger("DIF");

	public static DIFLogger getLogger() {
		return logger;
	}

	public void debug(Object message) {
		log.log(Level.FINE, String.valueOf(message));
	}
}
