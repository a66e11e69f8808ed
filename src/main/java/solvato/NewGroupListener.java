package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Adds the group named in a {@link NewGroupDialog} below the group that was selected, and selects it.
 */
final class NewGroupListener implements PropertyChangeListener {
	private LibraryPanel panel;
	private NewGroupDialog dialog;
	private FolderNode parent;

	NewGroupListener(LibraryPanel panel, NewGroupDialog dialog, FolderNode parent) {
		this.panel = panel;
		this.dialog = dialog;
		this.parent = parent;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		if ("group_name".equals(event.getPropertyName())) {
			panel.addGroupNode(parent, new FolderNode((String) event.getNewValue()), true);
		}
	}
}
