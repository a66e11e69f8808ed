/*
 * Flips the toggle that was last chosen as the effect parameter for deck 1 or deck 2.
 */
package com.solvato.midi.denonhc4500;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure44 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure44(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        if (playerid == 1) {
            // XOR with true negates the flag, so a selected toggle becomes unselected and the
            // reverse. The field must already have been set by a cutoff or resonance action, or
            // this line fails on null.
            access.player1EffectParam.setSelected(access.player1EffectParam.isSelected() ^ true);
        } else if (playerid == 2) {
            access.player2EffectParam.setSelected(access.player2EffectParam.isSelected() ^ true);
        }
    }
}
