package solvato;

import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Helpers for the state events of the background workers.
 */
public final class SwingWorkerUtil {

	private SwingWorkerUtil() {
	}

	/**
	 * Whether the event tells that a worker has started.
	 */
	public static boolean isStateStarted(PropertyChangeEvent event) {
		return "state".equals(event.getPropertyName())
				&& SwingWorker.StateValue.STARTED.equals(event.getNewValue());
	}

	/**
	 * Whether the event tells that a worker is done.
	 */
	public static boolean isStateDone(PropertyChangeEvent event) {
		return "state".equals(event.getPropertyName())
				&& SwingWorker.StateValue.DONE.equals(event.getNewValue());
	}

	/**
	 * Returns the frame that is active (focused) now, else the first visible frame, else <code>null</code>.
	 */
	public static Frame getActiveFrame() {
		Frame visible = null;
		for (Frame frame : Frame.getFrames()) {
			if (frame.isActive()) {
				return frame;
			}
			if (visible == null && frame.isVisible()) {
				visible = frame;
			}
		}
		return visible;
	}
}
