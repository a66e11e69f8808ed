/*
 * Routes a knob turn to another registered action chosen by the channel's knob mode: file-archive
 * scroll in mode 0, playlist scroll in 1, effects control in 2.
 */
package com.solvato.midi.denonhc4500;

import solvato.ActionKeys;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure63 extends OverridableAction {
	ActionMapDenonHC4500Closure63(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, int channel) {
		OverridableAction action = null;
		int knobMode = this.map.preferences.getKnobMode(channel);
		switch (knobMode) {
		case 0:
			action = (OverridableAction)this.map.getActionMap().get(Denon_MidiActions.ACTION_FA_SCROLL);
			break;

		case 1:
			action = (OverridableAction)this.map.getActionMap().get(ActionKeys.ACTION_PL_SCROLL);
			break;

		case 2:
			action = (OverridableAction)this.map.getActionMap().get(ActionKeys.ACTION_MIXER_CONTROL_EFFECTS);
			break;

		default:
			break;
		}

		// An unknown knob mode, or a lookup that returns null, leaves action null, so the stroke
		// is dropped.
		if (action != null) {
			action.actionPerformed(stroke, channel);
		}

	}
	private ActionMap_DenonHC4500 map;
}
