/*
 * Makes the resonance knob and its toggle the current effect control for deck 1 (left section) or
 * deck 2 (right section). These fields are stored on the shared action map, where the effect nudge
 * and toggle actions read them.
 */
package com.solvato.midi.denonhc4500;

import solvato.AppContext;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure43 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure43(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        // Any player id other than 1 or 2 leaves both effect fields unchanged.
        if (playerid == 1) {
            access.player1Effect = AppContext.getInstance().leftSection.getResonanceKnob();
            access.player1EffectParam = AppContext.getInstance().leftSection.getResonanceToggle();
        } else if (playerid == 2) {
            access.player2Effect = AppContext.getInstance().rightSection.getResonanceKnob();
            access.player2EffectParam = AppContext.getInstance().rightSection.getResonanceToggle();
        }
        // The LEDs are refreshed even when no fields changed, so they stay in step with the stored
        // state.
        access.refreshEffectLEDs(playerid);
    }
}
