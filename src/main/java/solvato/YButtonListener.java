/*
 * Drives the Y button output on a mode change: on for mode 1, off for any other mode.
 */
package solvato;

final class YButtonListener implements ButtonModeListener {
	private ActionMapper mixer;

	YButtonListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(ActionMapper.buttonY, mode == 1);
	}
}
