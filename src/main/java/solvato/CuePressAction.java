/*
 * Queues one click of the deck's playPause button on the Swing event thread, then sets the shared
 * initialized flag. Later strokes do nothing until CueReleaseAction clears that flag.
 */
package solvato;

import javax.swing.SwingUtilities;

final class CuePressAction extends OverridableAction {
	final ConsoleActionMapper mainWindow;

	CuePressAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}

	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		if (mainWindow.initialized == false) {
			SwingUtilities.invokeLater(new CuePressTask(this, deckID));
			mainWindow.initialized = true;
		}
	}
}
