package solvato;

final class JogwheelRightButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	JogwheelRightButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.jogwheelRightKnob, mode == 1);
	}
}
