package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

/**
 * When the group loading worker is done, re-reads the tags of the files the worker loaded.
 */
final class WorkerStateListener implements PropertyChangeListener {
	private SwingWorker worker;
	private LibraryPanel controller;

	WorkerStateListener(LibraryPanel controller, SwingWorker worker) {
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
			ID3TagWorker task = new ID3TagWorker(files);
			task.execute();
		}
	}
}
