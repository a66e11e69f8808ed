/*
 * Starts a forward search on the search-forward button of the panel for the captured player ID.
 */
package solvato;

final class PanelLoopRunnable1 implements Runnable {
	private ActionMapper mixer;
	private int playerId;

	PanelLoopRunnable1(ActionMapper mixer, int playerId) {
		this.mixer = mixer;
		this.playerId = playerId;
	}

	public final void run() {
		mixer.getSoundPlayerPanelByPlayerID(playerId).searchForwardButton.searchForward();
	}
}
