/*
 * Passes button-mode changes on to the controller by sending the
 * ReloopController.playerOneSyncButton stroke, switched on only when the mode is exactly 1.
 */
package solvato;

final class ShiftLedFeedbackListener implements ButtonModeListener {
	private ReloopController mainWindow;
	
	ShiftLedFeedbackListener(ReloopController mainWindow) {
		this.mainWindow = mainWindow;
	}

	//ButtonModeListener
	public final void buttonModeChanged(int mode) {
		mainWindow.sendMidiOut(ReloopController.playerOneSyncButton, (mode == 1));		
	}	
}
