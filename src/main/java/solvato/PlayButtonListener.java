package solvato;

final class PlayButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	PlayButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.playButton, mode == 1);
	}
}
