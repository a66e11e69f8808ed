package solvato;

final class MonitorAButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	MonitorAButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.monitorButtonA, mode == 1);
	}
}
