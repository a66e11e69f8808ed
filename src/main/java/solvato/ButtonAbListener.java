/*
 * Drives the Ab button output on a mode change: on for mode 1, off for any other mode.
 */
package solvato;

final class ButtonAbListener implements ButtonModeListener {
	private ActionMapper mixer;

	ButtonAbListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(mixer.buttonAb, mode == 1);
	}
}
