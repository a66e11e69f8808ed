package com.solvato.midi.denonhc4500;

import com.solvato.preferences.SystemPreferences;

import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure56 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure56(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        int data2 = e.getData2();
        if (data2 > this.actionMap.midValue) {
            SystemPreferences.getInstance().sp_setCueSaveModeEnabled(playerid,
                    SystemPreferences.getInstance().sp_isCueSaveModeEnabled(playerid) ^ true);
        }
    }
}
