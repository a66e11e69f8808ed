/*
 * Passes the stroke's second data byte as a knob mode to EQ control 0 of the deck matching the
 * player ID.
 */
package solvato;

final class Fader0ScrollAction extends OverridableAction {
	private BcdMixerController controller;

	Fader0ScrollAction(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int command = stroke.getData2();
		final EqKnob knob = BcdMixerController.findDeckControl(playerID, 0);
		knob.applyKnobMode(command);
	}
}
