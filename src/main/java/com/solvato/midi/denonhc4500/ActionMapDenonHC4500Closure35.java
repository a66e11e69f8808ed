/*
 * Applies relative MIDI encoder turns to the resonance knob of the left or right mixer section.
 */
package com.solvato.midi.denonhc4500;

import solvato.AppContext;
import solvato.MidiStroke;
import solvato.MixerKnob;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure35 extends OverridableAction {
	ActionMapDenonHC4500Closure35(ActionMap_DenonHC4500 actionMap) {
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		int val = midiStroke.getData2();

		MixerKnob knob = null;
		// Input 1 picks the left section, and any other index picks the right.
		if (midiInputIndex == 1) {
			knob = AppContext.getInstance().leftSection.getResonanceKnob();
		} else {
			knob = AppContext.getInstance().rightSection.getResonanceKnob();
		}
		// relative encoder: values above 64 are steps in the negative direction
		if (val > 64) {
			// For example, 127 becomes -1 and 65 becomes -63, while values from 0 to 64 pass
			// through unchanged as positive steps.
			val = -(128 - val);
		}
		knob.nudge(val);
	}
}
