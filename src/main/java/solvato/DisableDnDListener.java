/*
 * Stores the drag-and-drop lock toggle's state in system preferences. Selected means locked; any
 * other state change stores false. FileArchiveTree's preference listener then applies it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DisableDnDListener implements ItemListener {

	DisableDnDListener(FileArchivePanel fileArchivePanel) {
	}
	
	public final void itemStateChanged(ItemEvent e) {
		boolean disable = (e.getStateChange() == ItemEvent.SELECTED);
		SystemPreferences.getInstance().fa_setDisableDnDInFATree(disable);
	}
}
