package solvato;

final class LevelMeterListenerA implements ButtonModeListener {
	private BcdMixerController controller;

	LevelMeterListenerA(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.monitorButtonA, mode == 1);
	}
}
