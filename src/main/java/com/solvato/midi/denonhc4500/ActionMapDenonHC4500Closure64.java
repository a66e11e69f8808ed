/*
 * Handles the knob click by knob mode. In mode 0 it tells a short press from a long one: note-on
 * starts a 500 ms timer that loads the selected file, and note-off, unless the timer already
 * fired, cancels it and adds the file to the playlist or opens the tree group. Mode 1 moves or
 * loads playlist files depending on the back key. Mode 2 toggles effects on note-on.
 */
package com.solvato.midi.denonhc4500;

import java.util.Timer;
import java.util.TimerTask;

import solvato.ActionKeys;
import solvato.KeyMapBase;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure64 extends OverridableAction {
	ActionMapDenonHC4500Closure64(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(final MidiStroke stroke, final int channel) {
		OverridableAction action = null;
		int knobMode = this.map.preferences.getKnobMode(channel);
		switch (knobMode) {
		case 0:
			if (stroke.getCommand() == KeyMapBase.statusNoteOn) {
				// a long press loads the selected file instead of adding it
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						// In tree mode the task does nothing and leaves the flag clear, so the
						// release still opens or closes the group however long the key was held.
						if (!map.preferences.isEnableFATreeMode()) {

							map.pressedFlagsA[channel - 1] = true;
							OverridableAction loadAction = (OverridableAction)map.getActionMap().get(Denon_MidiActions.ACTION_FA_LOAD_SELECTED_PLAYLIST_FILE);
							loadAction.actionPerformed(stroke, channel);
						}
					}
				};

				// The timer is kept on the shared map so the matching note-off can cancel it;
				// pressedFlagsA is indexed with channel - 1, so channel must be 1 or more.
				this.map.displayTimer1 = new Timer();
				this.map.displayTimer1.schedule(task, 500L);
			} else if (stroke.getCommand() == KeyMapBase.statusNoteOff) {
				// A set flag means the long-press load already ran, so this release skips the
				// short-press action.
				if (this.map.pressedFlagsA[(channel - 1)] != true) {
					if (this.map.displayTimer1 != null) {
						this.map.displayTimer1.cancel();
						this.map.displayTimer1.purge();
					}

					if (this.map.preferences.isEnableFATreeMode())
						action = (OverridableAction)this.map.getActionMap()
								.get(ActionKeys.ACTION_FA_OPEN_OR_CLOSE_SELECTED_GROUP);
					else {
						action = (OverridableAction)this.map.getActionMap()
								.get(ActionKeys.ACTION_FA_ADD_TO_PLAYLIST);
					}

				}

				// Cleared on every release so the next press starts out as a short press.
				this.map.pressedFlagsA[(channel - 1)] = false;
			}

			break;

		case 1:
			// Mode 1 reacts to any command, so both press and release run the chosen action.
			if (this.map.preferences.isBackKeyPressed(channel)) {
				action = (OverridableAction)this.map.getActionMap()
						.get(ActionKeys.ACTION_PL_MOVE_SELECTED_FILES_TO_OTHER_PLAYLIST);
			} else {
				action = (OverridableAction)this.map.getActionMap()
						.get(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);
			}

			break;

		case 2:
			if (stroke.getCommand() == KeyMapBase.statusNoteOn) {
				action = (OverridableAction)this.map.getActionMap()
						.get(ActionKeys.ACTION_MIXER_EFFECTS_ONOFF);
			}
			break;
		}

		if (action != null) {
			action.actionPerformed(stroke, channel);
		}

	}

	private ActionMap_DenonHC4500 map;
}
