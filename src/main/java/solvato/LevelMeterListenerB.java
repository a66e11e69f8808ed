package solvato;

final class LevelMeterListenerB implements ButtonModeListener {
	private BcdMixerController controller;

	LevelMeterListenerB(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.monitorButtonB, mode == 1);
	}
}
