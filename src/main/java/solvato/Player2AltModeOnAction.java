/*
 * Each time the action fires, fetches player 2's panel by ID and calls stepForward with true on
 * its settings.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Player2AltModeOnAction implements ActionListener {
	private ConsoleActionMapper mainWindow;

	Player2AltModeOnAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;		
	}

	public final void actionPerformed(final ActionEvent e) {
		final SoundPlayerPanel player = mainWindow.getSoundPlayerPanelByPlayerID(2);
		player.settings.stepForward(true);
	}
}
