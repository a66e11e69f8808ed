package com.solvato.midi.denonhc4500;

import solvato.DeckManager;
import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure48 extends
        MidiControlAction {
    ActionMapDenonHC4500Closure48(ActionMap_DenonHC4500 actionMap2) {
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        DeckManager.getInstance().getPlayer(playerid).skinnedToggle.toggleSelected();
    }
}
