/*
 * Drives the Z button output on a mode change: on for mode 1, off for any other mode.
 */
package solvato;

final class ZButtonListener implements ButtonModeListener {
	private ActionMapper mixer;

	ZButtonListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(ActionMapper.buttonZ, mode == 1);
	}
}
