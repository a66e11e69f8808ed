/*
 * Drives the Ae button output on a mode change: on for mode 1, off for any other mode.
 */
package solvato;

final class ButtonAeListener implements ButtonModeListener {
	private ActionMapper mixer;

	ButtonAeListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(mixer.buttonAe, mode == 1);
	}
}
