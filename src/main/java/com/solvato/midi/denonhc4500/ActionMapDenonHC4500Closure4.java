package com.solvato.midi.denonhc4500;

import solvato.ButtonModeListener;

/**
 * Listener that mirrors a button's mode onto a controller LED by sending the ledOffPlayMessage.
 * Mode 1 passes true, and any other mode passes false.
 */
class ActionMapDenonHC4500Closure4 implements ButtonModeListener {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure4(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.ButtonModeListener
    public void buttonModeChanged(int mode) {
        ActionMap_DenonHC4500 actionMap_DenonHC4500 = this.actionMap;
        actionMap_DenonHC4500.sendMidiOut(actionMap_DenonHC4500.ledOffPlayMessage, mode == 1);
    }
}
