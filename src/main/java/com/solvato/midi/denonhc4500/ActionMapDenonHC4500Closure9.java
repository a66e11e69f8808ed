/*
 * On a button-mode change, sends the aux key release message, with the flag true only when the new
 * mode is 1.
 */
package com.solvato.midi.denonhc4500;

import solvato.ButtonModeListener;

class ActionMapDenonHC4500Closure9 implements ButtonModeListener {
	private ActionMap_DenonHC4500 map;
	
	ActionMapDenonHC4500Closure9(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	public void buttonModeChanged(int buttonMode) {
		this.map.sendMidiOut(ActionMap_DenonHC4500.auxKeyReleaseMessage,	(buttonMode == 1));
	}
}
