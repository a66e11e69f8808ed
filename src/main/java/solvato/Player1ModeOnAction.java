/*
 * Each time the action fires, fetches player 1's panel by ID and calls stepBackward with true on
 * its settings.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Player1ModeOnAction implements ActionListener {
	private ConsoleActionMapper mainWindow;

	Player1ModeOnAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;		
	}

	public final void actionPerformed(final ActionEvent e) {
		final SoundPlayerPanel player = mainWindow.getSoundPlayerPanelByPlayerID(1);
		player.settings.stepBackward(true);
	}
}
