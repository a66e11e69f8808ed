package solvato;

final class PflButtonListenerA implements ButtonModeListener {
	private BcdMixerController controller;

	PflButtonListenerA(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.playButton, mode == 1);
	}
}
