package solvato;

final class PflButtonListenerB implements ButtonModeListener {
	private BcdMixerController controller;

	PflButtonListenerB(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.shiftButton, mode == 1);
	}
}
