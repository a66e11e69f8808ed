/*
 * Tells a short press of the pitch button from a long one. Note-on starts a 500 ms timer whose
 * task marks the press as long and selects the next pitch range. On note-off, if that flag was not
 * set, the timer is cancelled and the switch pitch/time action runs instead. The shared
 * pressedFlagsB entry for the deck links the two.
 */
package com.solvato.midi.denonhc4500;

import java.util.Timer;

import solvato.ActionKeys;
import solvato.KeyMapBase;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure57 extends
        OverridableAction {
    final ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure57(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        if (e.getCommand() == KeyMapBase.statusNoteOn) {
            // a long press switches to the next pitch range
            ActionMapDenonHC4500Closure57x1 task = new ActionMapDenonHC4500Closure57x1(this, playerid, e);
            // A new Timer replaces any earlier one on each note-on, so note-off cancels only the
            // timer from the latest press.
            this.actionMap.displayTimer2 = new Timer();
            this.actionMap.displayTimer2.schedule(task, 500L);
        } else if (e.getCommand() == KeyMapBase.statusNoteOff) {
            // The flag is false when the timer has not fired yet, which makes this a short press.
            // In that case the pending long-press task is cancelled before it can run.
            if (!this.actionMap.pressedFlagsB[playerid - 1]) {
                this.actionMap.displayTimer2.cancel();
                this.actionMap.displayTimer2.purge();
                ((OverridableAction) this.actionMap.getActionMap().get(ActionKeys.ACTION_SP_SWITCH_PITCH_TIME)).actionPerformed(e, playerid);
            }
            // The flag is cleared on every release, so the next press starts again as a short
            // press. Index playerid - 1 maps deck 1 to slot 0.
            this.actionMap.pressedFlagsB[playerid - 1] = false;
        }
    }
}
