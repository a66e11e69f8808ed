/*
 * Looks up the deck's player panel and clicks its cue button with zero press time, running on the
 * Swing event thread where CueReleaseAction queues it.
 */
package solvato;

final class CueReleaseTask implements Runnable {
	private CueReleaseAction owner;
	private int deckID;

	CueReleaseTask(final CueReleaseAction owner, final int deckID) {
		this.owner = owner;
		this.deckID = deckID;		
	}

	public final void run() {
		final SoundPlayerPanel player = owner.mainWindow.getSoundPlayerPanelByPlayerID(deckID);
		player.cueButton.doClick(0);
	}
}
