/*
 * On every stroke, queues a click of the deck's cue button on the Swing event thread and clears
 * the initialized flag, so the next CuePressAction stroke can click again.
 */
package solvato;

import javax.swing.SwingUtilities;

final class CueReleaseAction extends OverridableAction {
	final ConsoleActionMapper mainWindow;

	CueReleaseAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}

	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		SwingUtilities.invokeLater(new CueReleaseTask(this, deckID));
		mainWindow.initialized = false;
	}
}
