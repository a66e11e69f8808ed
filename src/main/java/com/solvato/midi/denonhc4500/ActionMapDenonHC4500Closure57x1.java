/*
 * Timer task that fires when the pitch button is held for 500 ms. It records the long press and
 * selects the next pitch range.
 */
package com.solvato.midi.denonhc4500;

import java.util.TimerTask;

import solvato.ActionKeys;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure57x1 extends
        TimerTask {
    private int index;
    private MidiStroke event;
    private ActionMapDenonHC4500Closure57 parent;

    ActionMapDenonHC4500Closure57x1(ActionMapDenonHC4500Closure57 action, int i, MidiStroke midiEvent) {
        super();
        this.parent = action;
        this.index = i;
        this.event = midiEvent;
    }

    @Override // java.util.TimerTask
    public void run() {
        // The flag is set first, so the later note-off sees a long press and skips the short-press
        // action.
        this.parent.actionMap.pressedFlagsB[this.index - 1] = true;
        OverridableAction actionInstance = (OverridableAction) this.parent.actionMap.getActionMap()
                .get(ActionKeys.ACTION_SP_USE_NEXT_PITCHRANGE);
        // The shared event is changed in place so that the next pitch range action receives the
        // center value, whatever the original press value was.
        this.event.setData2(this.parent.actionMap.jogwheelCenter);
        actionInstance.actionPerformed(this.event, this.index);
    }
}
