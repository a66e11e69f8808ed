package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

/**
 * When the group loading worker is done, normalizes (ReplayGain) the files the worker loaded.
 */
final class WorkerDoneListener2 implements PropertyChangeListener {
	private SwingWorker worker;
	private LibraryPanel controller;

	WorkerDoneListener2(LibraryPanel controller, SwingWorker worker) {
		this.controller = controller;
		this.worker = worker;
	}

	public final void propertyChange(PropertyChangeEvent ev) {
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
			ReplayGainWorker task = new ReplayGainWorker(files);
			task.execute();
		}
	}
}
