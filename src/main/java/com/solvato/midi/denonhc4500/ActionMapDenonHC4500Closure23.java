/*
 * Turns a two-byte MIDI fader reading into a value for the deck's pitch slider. The reading is
 * bent with a quadratic curve, so moves near the centre change the pitch less than moves near the
 * ends.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure23 extends OverridableAction {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure23(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		// Data2 gives the whole part and data1 divided by 127 adds a fraction, so the result runs
		// from 0 to 128.
		double val = midiStroke.getData1() / 127.0D;
		val += midiStroke.getData2();
		// quadratic response curve around the centre position
		if (val > this.actionMap.jogwheelCenter) {
			// With centre c, an input of 2c+1 gives distance c, factor c*c/(c*c)*c = c, and stays
			// at 2c+1; an input just above c+1 gives a factor near 0.
			double distFromCenter = (val - (this.actionMap.jogwheelCenter + 1));
			double factor = Math.pow(distFromCenter, 2.0D)
					/ Math.pow(this.actionMap.jogwheelCenter, 2.0D)
					* this.actionMap.jogwheelCenter;
			val = factor + (this.actionMap.jogwheelCenter + 1);
		} else if (val < this.actionMap.jogwheelCenter) {
			double distFromCenter = (this.actionMap.jogwheelCenter + 1 - val);
			double factor = Math.pow(distFromCenter, 2.0D)
					/ Math.pow(this.actionMap.jogwheelCenter, 2.0D)
					* this.actionMap.jogwheelCenter;
			val = this.actionMap.jogwheelCenter + 1 - factor;
		}
		// The curved value is scaled by 10000/128 before the cast drops the fraction; a value of
		// exactly the centre skips both branches unchanged.
		this.actionMap.getSoundPlayerPanel(midiInputIndex).pitchSlider
				.setValue((int) (val * 10000.0D / 128.0D));
	}
}
