/*
 * Steps a channel's knob mode on each stroke, with a cycle that depends on the effects mode.
 * Moving into mode 0 or 1 can also move keyboard focus to the library table or to that channel's
 * playlist table.
 */
package com.solvato.midi.denonhc4500;

import solvato.DualSoundPlayerPanel;
import solvato.SoundPlayerPanel;
import solvato.FocusOrderPolicy;
import solvato.LibraryPanel;
import solvato.MidiStroke;
import solvato.OverridableAction;
import solvato.PlaylistPanel;

class ActionMapDenonHC4500Closure61 extends OverridableAction {
	ActionMapDenonHC4500Closure61(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, int channel) {
		int knobMode = this.map.preferences.getKnobMode(channel);
		// With effects mode 0 the cycle runs 0, 2, 1, 0; only the step back to 0 moves focus to
		// the library table.
		if (this.map.preferences.getEffectsMode() == 0) {
			switch (knobMode) {
			case 0:
				this.map.preferences.setKnobMode(channel, 2);
				break;

			case 1:
				FocusOrderPolicy.getInstance().focusComponent(LibraryPanel.getInstance().table);
				this.map.preferences.setKnobMode(channel, 0);
				break;

			case 2:
				this.map.preferences.setKnobMode(channel, 1);
				break;
			}
		} else if (this.map.preferences.getEffectsMode() == 1) {
			switch (knobMode) {
			case 0:
				SoundPlayerPanel d = DualSoundPlayerPanel.getInstance().getPlayer(channel);
				PlaylistPanel pp = d.playlist;

				FocusOrderPolicy.getInstance().focusComponent(pp.table);
				this.map.preferences.setKnobMode(channel, 1);
				break;

			case 1:
			case 2:
				FocusOrderPolicy.getInstance().focusComponent(LibraryPanel.getInstance().table);
				this.map.preferences.setKnobMode(channel, 0);
				break;
			}
		}
	}

	private ActionMap_DenonHC4500 map;
}
