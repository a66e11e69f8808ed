/*
 * Runs on the Swing event thread after CuePressAction queues it. It looks up the deck's player
 * panel and clicks playPause with zero press time.
 */
package solvato;

final class CuePressTask implements Runnable {
	private CuePressAction owner;
	private int deckID;

	CuePressTask(final CuePressAction owner, final int deckID) {
		this.owner = owner;
		this.deckID = deckID;		
	}

	public final void run() {
		final SoundPlayerPanel player = owner.mainWindow.getSoundPlayerPanelByPlayerID(deckID);
		player.playPause.doClick(0);
	}
}
