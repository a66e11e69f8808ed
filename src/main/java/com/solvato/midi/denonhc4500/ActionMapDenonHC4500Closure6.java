/*
 * Listener that mirrors a button's mode onto the controller using the static deckKeyPressMessage.
 * Mode 1 passes true, and any other mode passes false.
 */
package com.solvato.midi.denonhc4500;

import solvato.ButtonModeListener;

class ActionMapDenonHC4500Closure6 implements ButtonModeListener {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure6(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.ButtonModeListener
    public void buttonModeChanged(int mode) {
        this.actionMap.sendMidiOut(ActionMap_DenonHC4500.deckKeyPressMessage, mode == 1);
    }
}
