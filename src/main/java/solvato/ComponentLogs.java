package solvato;

import java.util.logging.Logger;

/**
 * Holds the logger of the components, set up by the splash screen.
 */
public final class ComponentLogs {

	public static Logger logger;

	private ComponentLogs() {
	}
}
