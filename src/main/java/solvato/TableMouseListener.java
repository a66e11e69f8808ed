package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Mouse handling of the file archive table: the context menu and the double click action.
 */
final class TableMouseListener extends MouseAdapter {
	private FileArchiveTable table;

	TableMouseListener(FileArchiveTable table) {
		this.table = table;
	}

	private boolean showPopupMenu(MouseEvent event) {
		if (event.isPopupTrigger()
				|| (SwingUtilities.isRightMouseButton(event) && event.isMetaDown() && OS.isMacintosh())) {
			int row = table.rowAtPoint(event.getPoint());
			if (row >= 0 && !table.isRowSelected(row)) {
				table.changeSelection(row, 0, false, false);
			}
			ArchivePopupMenu menu = ArchivePopupMenu.getInstance(table.controller);
			FolderNode group = table.controller.tree.getSelectedGroup();
			if (group == null) {
				menu.disableAll();
			} else if (LibraryPanel.isHistoryGroup(group)) {
				menu.updateForHistoryGroup();
			} else {
				menu.updateForGroup();
			}
			menu.show(event.getComponent(), event.getX(), event.getY());
			return true;
		}
		return false;
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		showPopupMenu(event);
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		showPopupMenu(event);
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		if (event.getClickCount() != 2 || !SwingUtilities.isLeftMouseButton(event)) {
			return;
		}
		EditAction action = SystemPreferences.getInstance().fa_getTableDoubleClickAction();
		if (action == EditAction.ACTION_ID3_DIALOG) {
			table.controller.showProperties();
		} else if (action == EditAction.ACTION_PREVIEWPLAYER) {
			new PreviewTrackAction(table, "previewTrack", 1).actionPerformed(
					new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "previewTrack"));
		}
	}
}
