/*
 * Calls wheelUp on the deck's pitch slider when the MIDI value is above jogwheelCenter; values at
 * or below it do nothing.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;
import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure31 extends OverridableAction {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure31(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		int val = midiStroke.getData2();
		if (val > this.actionMap.jogwheelCenter) {
			// The panel is looked up by midiInputIndex on each press rather than stored.
			SoundPlayerPanel soundPlayerPanel = this.actionMap
					.getSoundPlayerPanelByPlayerID(midiInputIndex);
			soundPlayerPanel.pitchSlider.wheelUp();
		}
	}
}
