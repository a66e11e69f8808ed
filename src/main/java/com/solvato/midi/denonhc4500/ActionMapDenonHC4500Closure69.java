/*
 * Gives the time button two functions per channel. Note-on starts a 500 ms timer whose task sets
 * the channel's long-press flag and runs the show-BPM action. On note-off, if that flag is not
 * set, the timer is cancelled and the time-mode action runs instead. The flag is cleared on every
 * release.
 */
package com.solvato.midi.denonhc4500;

import java.util.Timer;
import java.util.TimerTask;

import solvato.KeyMapBase;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure69 extends OverridableAction {
	ActionMapDenonHC4500Closure69(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(final MidiStroke stroke, final int channel) {
		if (stroke.getCommand() == KeyMapBase.statusNoteOn) {
			// a long press toggles the BPM display instead of the time mode
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					map.pressedFlagsC[(channel - 1)] = true;
					OverridableAction bpmAction = (OverridableAction)map.getActionMap().get(Denon_MidiActions.ACTION_SP_SHOW_BPM_IN_DISPLAY);
					bpmAction.actionPerformed(stroke, channel);
				}
			};

			// The timer is kept on the shared map so the release can cancel it; pressedFlagsC is
			// indexed with channel - 1, so channel must be 1 or more.
			this.map.displayTimer3 = new Timer();
			this.map.displayTimer3.schedule(task, 500L);
		} else if (stroke.getCommand() == KeyMapBase.statusNoteOff) {
			if (this.map.pressedFlagsC[(channel - 1)] != true) {
				if (this.map.displayTimer3 != null) {
					this.map.displayTimer3.cancel();
					this.map.displayTimer3.purge();
				}
				OverridableAction a = (OverridableAction)this.map.getActionMap().get(Denon_MidiActions.ACTION_SP_TIME_MODE);
				a.actionPerformed(stroke, channel);
			}

			this.map.pressedFlagsC[(channel - 1)] = false;
		}
	}

	private ActionMap_DenonHC4500 map;
}
