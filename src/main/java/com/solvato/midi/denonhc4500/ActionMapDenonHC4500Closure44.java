package com.solvato.midi.denonhc4500;

import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure44 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure44(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        if (playerid == 1) {
            access.player1EffectParam.setSelected(access.player1EffectParam.isSelected() ^ true);
        } else if (playerid == 2) {
            access.player2EffectParam.setSelected(access.player2EffectParam.isSelected() ^ true);
        }
    }
}
