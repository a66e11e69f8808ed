/*
 * Steps a flanger knob by 15 per stroke, using the left section for player 1 and the right section
 * otherwise: values above 64 raise it, values below 64 lower it, and exactly 64 sets it to 64.
 */
package solvato;

final class GainStepAction extends OverridableAction {

	GainStepAction(ActionMapper mixer) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int data0 = stroke.getData2();
		final MixerKnob control;
		if (playerID == 1)
			control = AppContext.getInstance().leftSection.getFlangerKnob();
		else
			control = AppContext.getInstance().rightSection.getFlangerKnob();

		final int max = control.getMaximum();
		final int min = control.getMinimum();
		int newValue = data0;
		// With a maximum of 100: value 90 going up gives 100 because 90 >= 85, value 30 going up
		// gives 45, and value 10 going down gives 0.
		if (data0 > 64) {
			if (control.getValue() >= (max - 15))
				newValue = max;
			else
				newValue = control.getValue() + 15;
		} else if (data0 < 64) {
			if (control.getValue() <= 15)
				newValue = 0;
			else
				newValue = control.getValue() - 15;
		}
		control.setValue(newValue);
	}
}
