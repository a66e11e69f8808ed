package com.solvato.midi.denonhc4500;

import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure47 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure47(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        int n = 0;
        if (access.preferences.getTimeMode(playerid) == 0) {
            n = 1;
        }
        access.preferences.setTimeMode(playerid, n);
        access.showTimeModeInDisplay(playerid, n);
        access.showTimeInDisplay(playerid);
    }
}
