package solvato;

final class EqMidButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	EqMidButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.eqMidKnob, mode == 1);
	}
}
