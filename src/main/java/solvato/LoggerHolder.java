package solvato;

import java.util.logging.Logger;

/**
 * Holds the logger of the file and XML helpers.
 */
public final class LoggerHolder {

	public static Logger logger = Logger.getLogger(LoggerHolder.class.getName());

	private LoggerHolder() {
	}

	/**
	 * Logs an information message.
	 */
	public static void info(String msg) {
		logger.info(msg);
	}

	/**
	 * Logs an error message.
	 */
	public static void error(String msg) {
		logger.severe(msg);
	}
}
