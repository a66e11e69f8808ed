package com.solvato.midi.denonhc4500;

import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure54 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure54(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        ActionMap_DenonHC4500 actionMap_DenonHC4500 = this.actionMap;
        actionMap_DenonHC4500._loadOrSaveCuePoint(playerid, 5);
    }
}
