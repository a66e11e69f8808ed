package com.solvato.midi.denonhc4500;

import java.util.TimerTask;

import solvato.ActionKeys;
import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure57x1 extends
        TimerTask {
    private int index;
    private MidiEvent event;
    private ActionMapDenonHC4500Closure57 parent;

    ActionMapDenonHC4500Closure57x1(ActionMapDenonHC4500Closure57 action, int i, MidiEvent midiEvent) {
        super();
        this.parent = action;
        this.index = i;
        this.event = midiEvent;
    }

    @Override // java.util.TimerTask
    public void run() {
        this.parent.actionMap.pressedFlagsB[this.index - 1] = true;
        MidiControlAction actionInstance = (MidiControlAction) this.parent.actionMap.getActionMap()
                .get(ActionKeys.ACTION_SP_USE_NEXT_PITCHRANGE);
        this.event.setData2(this.parent.actionMap.midValue);
        actionInstance.actionPerformed(this.event, this.index);
    }
}
