package com.solvato.midi.denonhc4500;

import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure45 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure45(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        if (playerid == 1) {
            int data2 = e.getData2();
            int n = 10;
            if (!(data2 <= access.midValue)) {
                n = -10;
            }
            access.player1Effect.step(n);
        } else if (playerid == 2) {
            int data22 = e.getData2();
            int n2 = -10;
            if (!(data22 > access.midValue)) {
                n2 = 10;
            }
            access.player2Effect.step(n2);
        }
    }
}
