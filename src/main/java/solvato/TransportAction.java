/*
 * Syncs the BPM of one deck in the main window's dual player, chosen by the binding owner's
 * deckNumber. A value of 1 picks the first player, 2 the second, and any other number does
 * nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class TransportAction extends AbstractAction {
	
	private PlayerKeyBindings mainWindow;
	
	public TransportAction(PlayerKeyBindings mainWindow) {
		super();
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent ev) {
		MainWindow win = MainWindow.getInstance();
    	DualSoundPlayerPanel dualDeckPanel = win.getDualSoundPlayer();
    	if (this.mainWindow.deckNumber == 1) {
    		dualDeckPanel.firstPlayer.syncBpm();
    	} else if (this.mainWindow.deckNumber == 2) {
    		dualDeckPanel.secondPlayer.syncBpm();
    	}
	}

}
