package solvato;

final class MonitorBButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	MonitorBButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		controller.sendMidiOut(BcdMixerController.monitorButtonB, mode == 1);
	}
}
