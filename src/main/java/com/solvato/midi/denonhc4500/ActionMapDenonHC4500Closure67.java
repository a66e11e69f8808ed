/*
 * Turns the channel's jogwheel LED on for a note-on stroke and off for any other command, always
 * passing false as the third argument.
 */
package com.solvato.midi.denonhc4500;

import solvato.KeyMapBase;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure67 extends OverridableAction {
	ActionMapDenonHC4500Closure67(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, int channel) {
		boolean jogwheelTouched = stroke.getCommand() == KeyMapBase.statusNoteOn;
		this.map.enableJogwheelLED(channel, jogwheelTouched, false);
	}

	private ActionMap_DenonHC4500 map;
}
