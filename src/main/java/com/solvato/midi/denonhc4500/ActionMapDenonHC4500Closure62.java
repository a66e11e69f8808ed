/*
 * Flips the shared show-BPM preference, then passes the new value to enableBPMMode for the
 * channel; reading the flag after the toggle is what hands over the updated state.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure62 extends OverridableAction {
	ActionMapDenonHC4500Closure62(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, int channel) {
		this.map.preferences.showBPMInDisplay(this.map.preferences.isShowBPMInDisplay() == false);
		this.map.enableBPMMode(channel, this.map.preferences.isShowBPMInDisplay());
	}

	private ActionMap_DenonHC4500 map;
}
