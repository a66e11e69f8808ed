package solvato;

import com.l2fprod.util.OS;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public final class PlaylistMouseHandler extends MouseAdapter {

	public PlaylistPopupMenu popupMenu;
	private BaseTrackTable table;

	public PlaylistMouseHandler(BaseTrackTable table) {
		super();
		this.table = table;
		popupMenu = new PlaylistPopupMenu(table);
	}

	private boolean showPopup(MouseEvent ev) {
		boolean popupFound = false;
		if (ev.isPopupTrigger() || (SwingUtilities.isRightMouseButton(ev) && ev.isMetaDown() && OS.isMacintosh())) {
			popupFound = true;
			table.clearSelection();
			if (SwingUtilities.isRightMouseButton(ev) == true) {
				Component sourceComponent = ev.getComponent();
				if (sourceComponent instanceof JScrollPane) {
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_add_files", true);
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_add_dir", true);
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_remove", false);
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_delete", false);
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_edit", false);
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_load", false);
					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_analyze", false);

					Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_calc_bpm", false);
					if (table.getRowCount() == 0) {
						Localizer.getInstance().setMenuItemEnabled(popupMenu, "select_all", false);
						Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_remove_all", false);
						Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_save", false);

					}
					else {
						Localizer.getInstance().setMenuItemEnabled(popupMenu, "select_all", true);
						Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_remove_all", true);
						Localizer.getInstance().setMenuItemEnabled(popupMenu, "pl_save", true);
					}
					table.getDefaultEditor(Object.class).cancelCellEditing();
				}
				popupMenu.show(sourceComponent, ev.getX(), ev.getY());
			}
		}
		return popupFound;
	}

	public final void mouseReleased(MouseEvent ev) {
		showPopup(ev);
	}

	public final void mousePressed(MouseEvent ev) {
		showPopup(ev);
	}
}
