/*
 * Moves keyboard focus between the two playlist tables of the dual deck singleton. If neither
 * table holds focus, nothing happens, and the constructor's argument is not kept.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

public final class FocusSwapAction extends AbstractAction {

	public FocusSwapAction(PlayerKeyBindings mainWindow) {
		super();
	}

	public final void actionPerformed(ActionEvent ev) {
		JTable table1 = DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table;
		JTable table2 = DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table;
    	if (table1.hasFocus()) {
    		table2.requestFocus();
    	} else if (table2.hasFocus()) {
    		table1.requestFocus();
    	}
	}

}
