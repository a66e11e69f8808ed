/*
 * A runnable holding a deck number. Each time it runs, it looks up that deck's sound player and
 * calls searchForward on its search forward button.
 */
package com.solvato.midi.denonhc4500;

import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure28 implements Runnable {
	private int midiInputIndex;
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure28(ActionMap_DenonHC4500 actionMap, int midiInputIndex) {
		this.actionMap = actionMap;
		this.midiInputIndex = midiInputIndex;
	}

	public void run() {
		SoundPlayerPanel soundPlayerPanel = this.actionMap
				.getSoundPlayerPanelByPlayerID(this.midiInputIndex);
		soundPlayerPanel.searchForwardButton.searchForward();
	}
}
