/*
 * Sets the library tree mode from a button value: on above the jog center, off at or below it.
 */
package com.solvato.midi.denonhc4500;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure58 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure58(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        // For example, a value equal to the center turns tree mode off.
        this.actionMap.preferences.setEnableFATreeMode(e.getData2() > this.actionMap.jogwheelCenter);
    }
}
