/*
 * Background worker that hands the deck-advance step to the event thread and waits for it; it
 * reads currentDeck when it runs, not when it was scheduled.
 */
package solvato;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

final class AutoMixStartWorker extends SwingWorker {
	final AutoMixController controller;
	
	AutoMixStartWorker(AutoMixController controller) {
		this.controller = controller;
	}
	
	protected final Object doInBackground() {
		SoundPlayerPanel currentDeck = this.controller.currentDeck;
		try {
			// invokeAndWait blocks this background thread until AutoMixRunnable finishes; failures
			// are only logged, and the worker still returns true.
			SwingUtilities.invokeAndWait(new AutoMixRunnable(this, currentDeck));
		} catch (InterruptedException e) {
			this.controller.log.log(Level.WARNING, "", e);
		} catch (InvocationTargetException e) {
			this.controller.log.log(Level.WARNING, "", e);
		}
		return Boolean.valueOf(true);
	}
}
