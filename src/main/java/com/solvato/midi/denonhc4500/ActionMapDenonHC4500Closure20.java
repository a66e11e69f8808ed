/*
 * Toggles the mid EQ kill of the left or right mixer section when a MIDI button value above 64
 * arrives.
 */
package com.solvato.midi.denonhc4500;

import solvato.AppContext;
import solvato.MidiStroke;
import solvato.OverridableAction;
import solvato.PlayerItemBase;

class ActionMapDenonHC4500Closure20 extends OverridableAction {
	ActionMapDenonHC4500Closure20(ActionMap_DenonHC4500 actionMap) {
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		int val = midiStroke.getData2();
		PlayerItemBase item;
		// Input 1 selects the left section, and any other index selects the right.
		if (midiInputIndex == 1) {
			item = AppContext.getInstance().leftSection.getMidEqKill();
		} else {
			item = AppContext.getInstance().rightSection.getMidEqKill();
		}
		// A missing kill item is skipped; each value above 64 flips the selection, while values of
		// 64 and below leave it as it is.
		if ((item != null) && (val > 64)) {
			item.setSelected(!item.isSelected());
		}
	}
}
