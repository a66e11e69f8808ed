/*
 * Sends jog wheel movement for a deck to one of the action map's jog handlers. The handler is
 * chosen by whether the deck is playing and by the deck's jog mode preference.
 */
package com.solvato.midi.denonhc4500;

import solvato.MidiStroke;
import solvato.OverridableAction;
import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure27 extends OverridableAction {
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure27(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke midiStroke, int midiInputIndex) {
		// In jog mode 2 the wheel is ignored before any player state is checked.
		if (this.actionMap.preferences.getJogMode(midiInputIndex) == 2) {
			return;
		}
		SoundPlayerPanel soundPlayerPanel = this.actionMap
				.getSoundPlayerPanelByPlayerID(midiInputIndex);
		// when the player is not running, the jog wheel always searches frame by frame
		if ((!soundPlayerPanel.settings.isPlaying())
				|| (soundPlayerPanel.settings.isPaused())) {
			this.actionMap.jogwheelForFrameSearching(midiInputIndex,
					midiStroke);
		} else {
			// While the deck plays unpaused, mode 0 bends the pitch with the wheel and mode 1
			// searches; other mode values do nothing.
			switch (this.actionMap.preferences.getJogMode(midiInputIndex)) {
			case 0:
				this.actionMap.jogwheelForPitching(midiInputIndex, midiStroke);
				break;
			case 1:
				this.actionMap.jogwheelForSearching(midiInputIndex, midiStroke);
			case 2:
			}
		}
	}
}
