/*
 * Flips the deck's cue save mode in the system preferences when the button value is above the jog
 * center.
 */
package com.solvato.midi.denonhc4500;

import com.solvato.preferences.SystemPreferences;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure56 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure56(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        int data2 = e.getData2();
        // A value at or below the center does nothing. This means that for a press-and-release
        // pair only the higher value toggles, and the release does not toggle back.
        if (data2 > this.actionMap.jogwheelCenter) {
            SystemPreferences.getInstance().sp_setCueSaveModeEnabled(playerid,
                    SystemPreferences.getInstance().sp_isCueSaveModeEnabled(playerid) ^ true);
        }
    }
}
