package com.solvato.midi.denonhc4500;

import solvato.AppContext;
import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure43 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure43(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        if (playerid == 1) {
            access.player1Effect = AppContext.getInstance().player1Effects.getNextEffect();
            access.player1EffectParam = AppContext.getInstance().player1Effects.getNextEffectParam();
        } else if (playerid == 2) {
            access.player2Effect = AppContext.getInstance().player2Effects.getNextEffect();
            access.player2EffectParam = AppContext.getInstance().player2Effects.getNextEffectParam();
        }
        access.refreshEffectLEDs(playerid);
    }
}
