/*
 * Passes button-mode changes on to the controller by sending the
 * ReloopController.playerOneCueButton stroke, switched on only when the mode is exactly 1.
 */
package solvato;

final class LoopLedFeedbackListener implements ButtonModeListener {
	private ReloopController mainWindow;
	
	LoopLedFeedbackListener(ReloopController mainWindow) {
		this.mainWindow = mainWindow;
	}

	//ButtonModeListener
	public final void buttonModeChanged(int mode) {
		mainWindow.sendMidiOut(ReloopController.playerOneCueButton, (mode == 1));
	}
}
