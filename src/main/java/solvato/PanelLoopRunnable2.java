/*
 * Starts a backward search on the search-backward button of the panel for the captured player ID.
 */
package solvato;

final class PanelLoopRunnable2 implements Runnable {
	private ActionMapper mixer;
	private int playerId;

	PanelLoopRunnable2(ActionMapper mixer, int playerId) {
		this.mixer = mixer;
		this.playerId = playerId;
	}

	public final void run() {
		mixer.getSoundPlayerPanelByPlayerID(playerId).searchBackwardButton.searchBackward();
	}
}
