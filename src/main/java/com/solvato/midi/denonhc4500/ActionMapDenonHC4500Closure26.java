/*
 * Starts or stops the deck's repeating search backward timer from a MIDI button. A value above
 * jogwheelCenter starts the timer, and any other value stops it if it is running.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure26 extends OverridableAction {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure26(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		int val = midiStroke.getData2();
		this.actionMap.getSoundPlayerPanelByPlayerID(midiInputIndex);
		// Timers are indexed from zero, so input 1 uses slot 0 and input 2 uses slot 1; a timer
		// that is already running is left alone.
		if (val > this.actionMap.jogwheelCenter) {
			if (!this.actionMap.searchBackwardTimers[(midiInputIndex - 1)]
					.isRunning())
				this.actionMap.searchBackwardTimers[(midiInputIndex - 1)]
						.start();
		} else if ((this.actionMap.searchBackwardTimers[(midiInputIndex - 1)] != null)
				&& (this.actionMap.searchBackwardTimers[(midiInputIndex - 1)]
						.isRunning())) {
			this.actionMap.searchBackwardTimers[(midiInputIndex - 1)].stop();
		}
	}
}
