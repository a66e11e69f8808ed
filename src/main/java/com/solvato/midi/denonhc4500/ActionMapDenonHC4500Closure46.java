/*
 * Steps the deck's jog mode through the cycle 0, 1, 2 and back to 0, then stores the result in the
 * preferences.
 */
package com.solvato.midi.denonhc4500;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure46 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure46(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        int jogMode = access.preferences.getJogMode(playerid);
        // A mode outside 0 to 2 matches none of the branches, so that same value is written back
        // unchanged.
        if (jogMode == 0) {
            jogMode = 1;
        } else if (jogMode == 1) {
            jogMode = 2;
        } else if (jogMode == 2) {
            jogMode = 0;
        }
        access.preferences.setJogMode(playerid, jogMode);
    }
}
