/*
 * Mouse handling for track tables. It shows a context menu on popup triggers, updates row
 * selection on plain, Control and Shift clicks, and sets the table's drag mode between press and
 * release. A double click loads the selected track. Press and release both check for a popup
 * trigger first, since Swing platforms report it on different events. The popup menu is built on
 * first use and reused after that.
 */
package solvato;

import com.l2fprod.util.OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public final class TrackMouseHandler extends MouseAdapter {
	private BaseTrackTable table;
	private PlaylistPopupMenu menu;

	public TrackMouseHandler(BaseTrackTable table) {
		this.table = table;
	}

	public final PlaylistPopupMenu getPopupMenu() {
		if (menu == null) {
			menu = new PlaylistPopupMenu(table);
		}
		return menu;
	}

	/**
	 * Treats a platform popup trigger, or a right button with meta down on macOS, as a menu
	 * request. The row under the pointer is selected unless it already is, so a right click inside
	 * a multi-row selection keeps that selection. Returns whether the menu was shown.
	 */
	private boolean handlePopupTrigger(MouseEvent e) {
		boolean triggered = false;

		if ((e.isPopupTrigger())
				|| ((SwingUtilities.isRightMouseButton(e)) && (e.isMetaDown()) && (OS.isMacintosh()))) {
			triggered = true;

			// Cancels any edit in progress in the default Object editor before the menu opens.
			table.getDefaultEditor(Object.class).cancelCellEditing();

			int row = table.rowAtPoint(e.getPoint());

			if (!table.isRowSelected(row)) {
				table.clearSelection();
				table.selectRow(row);
			}

			boolean state = true;

			Localizer
					.getInstance()
					.setMenuItemEnabled(getPopupMenu(), "pl_add_files", state);

			Localizer
					.getInstance()
					.setMenuItemEnabled(getPopupMenu(), "pl_add_dir", state);

			Localizer
					.getInstance()
					.setMenuItemEnabled(getPopupMenu(), "pl_remove", state);

			Localizer
					.getInstance()
					.setMenuItemEnabled(getPopupMenu(), "pl_remove_all", state);

			Localizer
					.getInstance()
					.setMenuItemEnabled(getPopupMenu(), "pl_delete", state);

			// With several rows selected, the load item is disabled and the edit item keeps its
			// previous state. With one row, both are enabled.
			if (table.getSelectedRowCount() > 1) {
				Localizer.getInstance().setMenuItemEnabled(getPopupMenu(), "pl_load", false);
			} else {
				Localizer.getInstance().setMenuItemEnabled(getPopupMenu(), "pl_edit", state);

				Localizer.getInstance().setMenuItemEnabled(getPopupMenu(), "pl_load", state);
			}

			getPopupMenu().show(e.getComponent(), e.getX(), e.getY());
		}

		return triggered;
	}

	public final void mousePressed(MouseEvent e) {
		boolean triggered = handlePopupTrigger(e);
		if ((!triggered) && (SwingUtilities.isLeftMouseButton(e))) {
			int rowIdx = this.table.rowAtPoint(e.getPoint());

			if (e.isControlDown()) {
				if (this.table.isRowSelected(rowIdx)) {
				}
			} else if (e.isShiftDown()) {
				// Shift-click selects from the first selected row to the clicked one. Nothing
				// changes when there is no selection or when rowAtPoint returns -1 for a point
				// below the last row.
				int anchorIdx = this.table.getSelectedRow();

				if ((anchorIdx >= 0) && (rowIdx >= 0) && (anchorIdx < this.table.getRowCount())) {
					this.table.setRowSelectionInterval(anchorIdx, rowIdx);
				}
			} else if (!this.table.isRowSelected(rowIdx)) {
				this.table.clearSelection();
				this.table.selectRow(rowIdx);
			}

			// Set on every left press that is not a popup trigger, and cleared on the next such
			// left release.
			this.table.setDragMode(true);
		}
	}

	public final void mouseReleased(MouseEvent e) {
		boolean triggered = handlePopupTrigger(e);

		if ((!triggered) && (SwingUtilities.isLeftMouseButton(e))) {
			this.table.setDragMode(false);

			int rowIdx = this.table.rowAtPoint(e.getPoint());
			int colIdx = this.table.columnAtPoint(e.getPoint());
			int modelIdx = this.table.convertColumnIndexToModel(colIdx);

			// Skipped for model column 6 (rating in TrackTableModel). The cast requires the table
			// to be a PlaylistTable.
			if ((e.getClickCount() > 1) && (modelIdx != 6)) {
				((PlaylistTable) this.table).loadSelectedTrack();
				// a double click leaves the event unconsumed
				return;
			} else if (e.isControlDown()) {
				// Control-release toggles the clicked row. A plain release on a selected row
				// narrows the selection to that row, so a press on a selected row leaves a
				// multi-row selection intact until release.
				if (this.table.isRowSelected(rowIdx))
					this.table.setRowSelected(rowIdx, false);
				else
					this.table.selectRow(rowIdx);
			} else if ((this.table.isRowSelected(rowIdx)) && (!e.isShiftDown())) {
				this.table.clearSelection();
				this.table.selectRow(rowIdx);
			}
		}
		// Reached on every release except the double-click load path.
		e.consume();
	}
}
