/*
 * Stores the show-groups checkbox state in preferences. When the archive table exists, it then
 * refreshes the archive and passes a SelectRowTask carrying the currently selected row, so the
 * selection can be restored.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ShowGroupsListener implements ItemListener {
	
	final FileArchivePanel panel;

	ShowGroupsListener(FileArchivePanel fileArchivePanel) {
		panel = fileArchivePanel;
	}
	
	public final void itemStateChanged(ItemEvent e) {
		panel.preferences.fa_setShowGroupAndSubgroups((e.getStateChange() == ItemEvent.SELECTED) ? true : false);
		if(panel.archive.table != null) {
			int row = panel.archive.table.getSelectedRow();
			Runnable r = new SelectRowTask(this,row);
			panel.archive.refresh(false, false, new Runnable[]{r});
		}
	}
}
