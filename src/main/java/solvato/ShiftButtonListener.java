package solvato;

final class ShiftButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	ShiftButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.shiftButton, mode == 1);
	}
}
