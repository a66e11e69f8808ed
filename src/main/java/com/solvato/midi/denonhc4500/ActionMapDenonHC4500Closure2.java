/*
 * Listens for button mode changes and sends the matching LED message to the controller through the
 * action map.
 */
package com.solvato.midi.denonhc4500;

import solvato.ButtonModeListener;

class ActionMapDenonHC4500Closure2 implements ButtonModeListener {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure2(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	public void buttonModeChanged(int mode) {
		// Modes 1 and 2 send the same dot message with true and false as the second argument; mode
		// 3 sends the search message; other modes send nothing.
		if (mode == 1) {
			this.actionMap.sendMidiOut(this.actionMap.ledOffDotMessage, true);
		} else if (mode == 2) {
			this.actionMap.sendMidiOut(this.actionMap.ledOffDotMessage, false);
		} else if (mode == 3) {
			this.actionMap.sendMidiOut(this.actionMap.ledOffSearchMessage);
		}
	}
}
