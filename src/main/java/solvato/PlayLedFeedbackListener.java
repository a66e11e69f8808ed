/*
 * Passes button-mode changes on to the controller by sending the
 * ReloopController.playerTwoSyncButton stroke, switched on only when the mode is exactly 1.
 */
package solvato;

final class PlayLedFeedbackListener implements ButtonModeListener {
	private ReloopController mainWindow;
	
	PlayLedFeedbackListener(ReloopController mainWindow) {
		this.mainWindow = mainWindow;
	}

	//ButtonModeListener
	public final void buttonModeChanged(int mode) {
		mainWindow.sendMidiOut(ReloopController.playerTwoSyncButton,  (mode == 1));
	}
}
