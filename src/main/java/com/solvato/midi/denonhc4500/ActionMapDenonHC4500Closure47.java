/*
 * Switches the deck's time mode between its two values, then updates the controller display with
 * the new mode and the time.
 */
package com.solvato.midi.denonhc4500;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure47 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure47(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        int n = 0;
        // Only 0 becomes 1, and every other value becomes 0, so a stray value such as 2 resets to
        // 0.
        if (access.preferences.getTimeMode(playerid) == 0) {
            n = 1;
        }
        access.preferences.setTimeMode(playerid, n);
        // The mode is shown before the time so that the time is drawn under the newly selected
        // mode.
        access.showTimeModeInDisplay(playerid, n);
        access.showTimeInDisplay(playerid);
    }
}
