/*
 * Nudges the current effect knob of deck 1 or deck 2 by ten steps, with the direction taken from
 * the jog value compared with the center.
 */
package com.solvato.midi.denonhc4500;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure45 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure45(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 access = this.actionMap;
        if (playerid == 1) {
            int data2 = e.getData2();
            int n = 10;
            // A value at or below the center gives +10, and a value above it gives -10. For
            // example, a value equal to the center nudges by +10.
            if (!(data2 <= access.jogwheelCenter)) {
                n = -10;
            }
            access.player1Effect.nudge(n);
        } else if (playerid == 2) {
            int data22 = e.getData2();
            int n2 = -10;
            // Deck 2 is written the other way round, but it gives the same mapping as deck 1: a
            // value above the center is -10, and anything else is +10.
            if (!(data22 > access.jogwheelCenter)) {
                n2 = 10;
            }
            access.player2Effect.nudge(n2);
        }
    }
}
