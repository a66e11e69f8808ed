/*
 * Reacts to preference changes by refreshing the controller for deck 1 or 2. The number at the end
 * of the key picks the deck, and its prefix picks which display method runs on the shared action
 * map. A change to the pitch slider mode reads the stored mode back and sets both the key adjust
 * LED and the pitch key from it.
 */
package com.solvato.midi.denonhc4500;

import com.solvato.preferences.SystemPreferences;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

class ActionMapDenonHC4500Closure
implements PreferenceChangeListener {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	public void preferenceChange(PreferenceChangeEvent event) {
		String key = event.getKey();
		if (key.equals("knob_mode.1")) {
			this.actionMap.showKnobMode(1);
		} else if (key.equals("knob_mode.2")) {
			this.actionMap.showKnobMode(2);
		} else if (key.equals("function_keys_mode.1")) {
			this.actionMap.showFunctionKeysMode(1);
		} else if (key.equals("function_keys_mode.2")) {
			this.actionMap.showFunctionKeysMode(2);
		} else if (key.equals("jogmode.1")) {
			this.actionMap.showJogMode(1);
		} else if (key.equals("jogmode.2")) {
			this.actionMap.showJogMode(2);
		} else if (key.equals("jogmode.2")) {
			this.actionMap.showJogMode(2);
		} else if (key.equals("jogmode.2")) {
			this.actionMap.showJogMode(2);
		} else if (key.equals("soundplayerpitchslider_mode.1")) {
			// adjustMode is true only when the stored mode is 1; any other value passes false to
			// both calls below.
			boolean adjustMode = SystemPreferences.getInstance()
					.sp_getPitchSliderMode(1) == 1;
			this.actionMap.enableKeyAdjLED(1, adjustMode);
			this.actionMap.enablePitchKey(1, adjustMode);
		}
	}
}
