/*
 * Sets the primary panel of the application's middle section from a MIDI fader after inverting the
 * value.
 */
package com.solvato.midi.denonhc4500;

import solvato.AppContext;
import solvato.FadingCardPanel;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure18 extends OverridableAction {
	ActionMapDenonHC4500Closure18(ActionMap_DenonHC4500 actionMap) {
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		// the hardware fader runs in the opposite direction
		int value = 127 - midiStroke.getData2();
		// With data2 at 0 the panel receives 127, and with 127 it receives 0, so the 0 to 127
		// range is kept.
		FadingCardPanel panel = AppContext.getInstance().midSection;
		panel.primaryPanel.setFromMidi(value);
	}
}
