/*
 * Records per channel whether the stroke's second data byte lies above the jogwheel center as the
 * back-key state, then, only in knob mode 0, forwards the same stroke to the tree/table switch
 * action.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure60 extends OverridableAction {
	ActionMapDenonHC4500Closure60(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, int channel) {
		int val = stroke.getData2();

		// A value exactly equal to the center counts as not pressed.
		if (val > this.map.jogwheelCenter) {
			this.map.preferences.setBackKeyPressed(channel, true);
		} else {
			this.map.preferences.setBackKeyPressed(channel, false);
		}

		int knobMode = this.map.preferences.getKnobMode(channel);
		if (knobMode == 0) {
			((OverridableAction)this.map.getActionMap().get(Denon_MidiActions.ACTION_FA_SWITCH_TREE_TABLE_MODE)).actionPerformed(stroke, channel);
		}
	}

	private ActionMap_DenonHC4500 map;
}
