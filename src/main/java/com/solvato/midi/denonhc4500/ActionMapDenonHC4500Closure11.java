/*
 * Listens to deck 2's pitch slider and, unless the display is set to show BPM, sends the slider's
 * current value to deck 2's LCD pitch readout.
 */
package com.solvato.midi.denonhc4500;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ActionMapDenonHC4500Closure11 implements ChangeListener {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure11(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	public void stateChanged(ChangeEvent e) {
		if (!this.actionMap.preferences.isShowBPMInDisplay()) {
			this.actionMap.showPitchInLCD(2,
					this.actionMap.player2PitchSlider.getValue());
		}
	}
}
