/*
 * Passes the stroke's second data byte as a knob mode to the cutoff knob, using the left section
 * for player 1 and the right section for any other player.
 */
package solvato;

final class JogScrollAction extends OverridableAction {

	JogScrollAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final MixerKnob control;

		final int command = stroke.getData2();

		if (playerID == 1)
			control = AppContext.getInstance().leftSection.getCutoffKnob();
		else
			control = AppContext.getInstance().rightSection.getCutoffKnob();

		control.applyKnobMode(command);
	}
}
