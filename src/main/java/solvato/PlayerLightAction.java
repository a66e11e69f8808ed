/*
 * Passes each MIDI stroke and its deck ID to a PlayerLightTask queued on the Swing event thread,
 * which then sets the cue start button.
 */
package solvato;

import javax.swing.SwingUtilities;

final class PlayerLightAction extends OverridableAction {
	final ConsoleActionMapper mainWindow;

	PlayerLightAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}

	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		SwingUtilities.invokeLater(new PlayerLightTask(this, event, deckID));
	}
}
