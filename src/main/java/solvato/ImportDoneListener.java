package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reloads the file archive table when files were added.
 */
final class ImportDoneListener implements PropertyChangeListener {
	private LibraryPanel panel;

	ImportDoneListener(LibraryPanel panel) {
		this.panel = panel;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		if (EventUtil.isStateDone(event)) {
			panel.refresh(false, false);
		}
	}
}
