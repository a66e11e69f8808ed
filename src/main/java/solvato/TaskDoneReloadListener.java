package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reloads the file archive table when a task on its files (e.g. reading the tags again) is done.
 */
final class TaskDoneReloadListener implements PropertyChangeListener {
	private LibraryPanel panel;

	TaskDoneReloadListener(LibraryPanel panel) {
		this.panel = panel;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		if (EventUtil.isStateDone(event)) {
			panel.refresh(false, true);
		}
	}
}
