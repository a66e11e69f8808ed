package solvato;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Waits for the panels that load in the background (LoadingPanel) and clicks
 * their buttons on the event thread.
 */
final class UiWait {

	private UiWait() {
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void click(final Component button) throws Exception {
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) button).doClick());
	}
}
