/*
 * Drives the X button output on a mode change: on for mode 1, off for any other mode.
 */
package solvato;

final class ButtonXListener implements ButtonModeListener {
	private ActionMapper mixer;

	ButtonXListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(ActionMapper.buttonX, mode == 1);
	}
}
