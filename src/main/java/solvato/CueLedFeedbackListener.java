/*
 * Passes button-mode changes on to the controller by sending the
 * ReloopController.playerOnePlayButton stroke, switched on only when the mode is exactly 1.
 */
package solvato;

final class CueLedFeedbackListener implements ButtonModeListener {
	private ReloopController mainWindow;
	
	CueLedFeedbackListener(ReloopController mainWindow) {
		this.mainWindow = mainWindow;
	}

	//ButtonModeListener
	public final void buttonModeChanged(int mode) {
		mainWindow.sendMidiOut(ReloopController.playerOnePlayButton, (mode == 1));
	}
}
