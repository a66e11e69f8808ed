package solvato;

final class FxButtonListenerB implements ButtonModeListener {
	private BcdMixerController controller;

	FxButtonListenerB(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.jogwheelRightKnob, mode == 1);
	}
}
