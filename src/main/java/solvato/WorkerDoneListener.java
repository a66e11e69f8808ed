/*
 * Waits for a worker to reach its done state, then starts a new ListSaveWorker on the worker's
 * ArrayList result. If fetching the result fails or it is null, nothing more happens.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class WorkerDoneListener implements PropertyChangeListener {
	private SwingWorker worker;
	private LibraryPanel controller;

	WorkerDoneListener(LibraryPanel controller, SwingWorker worker) {
		this.controller = controller;
		this.worker = worker;
	}

	public final void propertyChange(PropertyChangeEvent ev) {
		// Only the "state" property reaching DONE counts, so get() below returns without blocking.
		// Progress and other property events are ignored.
		if ((ev.getPropertyName().equals("state"))
				&& (((SwingWorker.StateValue) ev.getNewValue()).equals(SwingWorker.StateValue.DONE))) {
			ArrayList files = null;
			try {
				files = (ArrayList) this.worker.get();
			} catch (InterruptedException ex) {
				this.controller.logger.log(Level.WARNING, "", ex);
			} catch (ExecutionException ex) {
				this.controller.logger.log(Level.WARNING, "", ex);
			}
			if (files == null) {
				return;
			}
			ListSaveWorker calculationWorker = new ListSaveWorker(files);
			calculationWorker.execute();
		}
	}
}
