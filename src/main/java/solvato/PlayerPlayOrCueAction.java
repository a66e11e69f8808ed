/*
 * Passes each MIDI stroke and its deck ID to a PlayerPlayOrCueTask queued on the Swing event
 * thread, which then picks the button to click.
 */
package solvato;

import javax.swing.SwingUtilities;

final class PlayerPlayOrCueAction extends OverridableAction {
	final ConsoleActionMapper mainWindow;

	PlayerPlayOrCueAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}

	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		SwingUtilities.invokeLater(new PlayerPlayOrCueTask(this, event, deckID));
	}
}
