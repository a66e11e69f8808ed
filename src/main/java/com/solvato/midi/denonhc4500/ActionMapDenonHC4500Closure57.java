package com.solvato.midi.denonhc4500;

import java.util.Timer;

import solvato.ActionKeys;
import solvato.DeviceConfig;
import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure57 extends
        MidiControlAction {
    final ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure57(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        if (e.getCommand() == DeviceConfig.statusNoteOn) {
            // a long press switches to the next pitch range
            ActionMapDenonHC4500Closure57x1 task = new ActionMapDenonHC4500Closure57x1(this, playerid, e);
            this.actionMap.pitchTimer2 = new Timer();
            this.actionMap.pitchTimer2.schedule(task, 500L);
        } else if (e.getCommand() == DeviceConfig.statusNoteOff) {
            if (!this.actionMap.pressedFlagsB[playerid - 1]) {
                this.actionMap.pitchTimer2.cancel();
                this.actionMap.pitchTimer2.purge();
                ((MidiControlAction) this.actionMap.getActionMap().get(ActionKeys.ACTION_SP_SWITCH_PITCH_TIME)).actionPerformed(e, playerid);
            }
            this.actionMap.pressedFlagsB[playerid - 1] = false;
        }
    }
}
