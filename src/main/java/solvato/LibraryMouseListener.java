package solvato;

import com.l2fprod.util.OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Mouse handler for the library's table scroll pane: shows the group popup menu on a popup
 * gesture, and a plain left click clears the table selection.
 */
final class LibraryMouseListener extends MouseAdapter {
	/** Reference to file archive instance. */
	private LibraryPanel owner;

	/**
	 * Constructor for library mouse listener.
	 * 
	 * @param owner
	 *            Reference to file archive instance.
	 */
	LibraryMouseListener(final LibraryPanel owner) {
		this.owner = owner;
	}

	/**
	 * Show popup menu if user made such gesture.
	 */
	private static boolean showPopupMenu(final LibraryPanel sender,
			final MouseEvent event) {
		boolean performed = false;
		// Platform popup trigger.
		if (event.isPopupTrigger()
		// Show popup on Macs.
				|| (SwingUtilities.isRightMouseButton(event)
						&& event.isMetaDown() && OS.isMacintosh())) {
			performed = true;
			// Fetch menu instance.
			ArchivePopupMenu menu = ArchivePopupMenu.getInstance(sender);
			// Adjust menu items.
			FolderNode group = sender.tree.getSelectedGroup();
			// If there are no selected groups in tree?
			if (group == null) {
				menu.disableAll();
			} else if (LibraryPanel.isHistoryGroup(group)) {
				menu.updateForHistoryGroup();
			} else {
				menu.updateForGroup();
			}
			menu.show(event.getComponent(), event.getX(), event.getY());
		}
		return performed;
	}

	/**
	 * Shows the popup menu or, on a left click, clears the table selection.
	 */
	@Override
	public final void mouseReleased(final MouseEvent event) {
		// The left-click clearing only runs when this event did not open the popup.
		if (!showPopupMenu(owner, event)) {
			if (SwingUtilities.isLeftMouseButton(event)) {
				owner.table.clearSelection();
				// Cancelling, rather than stopping, discards any edit in progress instead of
				// committing it.
				owner.table.getDefaultEditor(Object.class).cancelCellEditing();

			}
		}
	}

	/**
	 * Show popup menu when mouse button is pressed.
	 */
	@Override
	public final void mousePressed(final MouseEvent event) {
		// Some platforms report the popup trigger on press and others on release, so both handlers
		// check.
		showPopupMenu(owner, event);
	}
}
