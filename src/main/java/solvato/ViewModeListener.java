/*
 * Switches the main panel between the file explorer and the file archive when an entry is selected
 * in the view list. The item strings must match those FileArchivePanel adds. Deselection events
 * are ignored.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ViewModeListener implements ItemListener {

	ViewModeListener(FileArchivePanel fileArchivePanel) {
	}
	
	public final void itemStateChanged(ItemEvent e) {
		
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if(e.getItem().equals("EXPLORER")) {
				MainWindow.getInstance().getMainPanel().showFileExplorer();
			}
			else if(e.getItem().equals("FILEARCHIVE")) {
				MainWindow.getInstance().getMainPanel().showFileArchive();
			}
		}
	}
}
