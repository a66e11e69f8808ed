/*
 * Mirrors a button mode onto the Aa button output, which is lit only for mode 1.
 */
package solvato;

final class AaButtonListener implements ButtonModeListener {
	private ActionMapper mixer;

	AaButtonListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(ActionMapper.buttonAa, mode == 1);
	}
}
