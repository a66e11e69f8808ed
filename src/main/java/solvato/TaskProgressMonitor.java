package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ProgressMonitor;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Progress monitor that follows the "progress" of a background task and cancels the task when the
 * user cancels the monitor.
 */
final class TaskProgressMonitor extends ProgressMonitor implements PropertyChangeListener {
	private SwingWorker task;

	TaskProgressMonitor(SwingWorker task) {
		super(MainWindow.getInstance(),
				Localizer.getInstance().getString("general/dialogs/dialog[@id='import_files']/title"), "", 0, 100);
		this.task = task;
		task.addPropertyChangeListener(this);
	}

	public final void propertyChange(PropertyChangeEvent event) {
		if ("progress".equals(event.getPropertyName())) {
			setProgress(((Integer) event.getNewValue()).intValue());
			if (isCanceled()) {
				task.cancel(true);
			}
		} else if ("note".equals(event.getPropertyName())) {
			setNote(String.valueOf(event.getNewValue()));
		} else if (EventUtil.isStateDone(event)) {
			close();
		}
	}
}
