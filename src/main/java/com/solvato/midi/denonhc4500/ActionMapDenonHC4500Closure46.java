package com.solvato.midi.denonhc4500;

import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure46 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure46(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        int jogMode = access.preferences.getJogMode(playerid);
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
