/*
 * On any property change it is registered for, refreshes deck 1's BPM readout on the LCD, but only
 * while showing BPM in the display is enabled.
 */
package com.solvato.midi.denonhc4500;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ActionMapDenonHC4500Closure13 implements PropertyChangeListener {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure13(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (this.actionMap.preferences.isShowBPMInDisplay()) {
			this.actionMap.showBPMInLCD(2);
		}
	}
}
