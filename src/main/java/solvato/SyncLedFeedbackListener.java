/*
 * Passes button-mode changes on to the controller by sending the
 * ReloopController.playerTwoPlayButton stroke, switched on only when the mode is exactly 1.
 */
package solvato;

final class SyncLedFeedbackListener implements ButtonModeListener {
	private ReloopController mainWindow;
		
	SyncLedFeedbackListener(ReloopController mainWindow) {
		this.mainWindow = mainWindow;
	}
	
	public final void buttonModeChanged(int mode) {
		mainWindow.sendMidiOut(ReloopController.playerTwoPlayButton,  (mode == 1));
	}
}
