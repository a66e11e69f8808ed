/*
 * Passes the raw MIDI data2 value to the master volume slider's applyKnobMode.
 */
package com.solvato.midi.denonhc4500;

import solvato.MasterEffectsPanel;
import solvato.MasterVolumePanel;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure22 extends OverridableAction {
	ActionMapDenonHC4500Closure22(ActionMap_DenonHC4500 actionMap) {
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		// The volume panel is reached through the MasterEffectsPanel singleton, not through the
		// action map.
		MasterVolumePanel masterVolumePanel = MasterEffectsPanel.getInstance().volumePanel;
		int value = midiStroke.getData2();
		masterVolumePanel.volumeSlider.applyKnobMode(value);
	}
}
