package com.solvato.midi.denonhc4500;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Lights the pitch key of deck 1 while the automix toggle is selected, as the DP2 mapper does.
 */
class ActionMapDenonHC4500Closure14 implements ItemListener {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure14(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	public void itemStateChanged(ItemEvent e) {
		this.actionMap.enablePitchKey(1, e.getStateChange() == ItemEvent.SELECTED);
	}
}
