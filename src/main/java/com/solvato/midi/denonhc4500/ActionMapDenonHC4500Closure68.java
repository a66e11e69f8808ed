/*
 * Ignores the stroke and channel and asks the shared map to open or close the selected
 * file-archive group.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure68 extends OverridableAction {
	ActionMapDenonHC4500Closure68(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, int channel) {
		this.map.openOrCloseSelectedFileArchiveGroup();
	}

	private ActionMap_DenonHC4500 map;
}
