package solvato;

final class FxButtonListenerA implements ButtonModeListener {
	private BcdMixerController controller;

	FxButtonListenerA(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.eqMidKnob, mode == 1);
	}
}
