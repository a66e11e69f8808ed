package com.solvato.midi.denonhc4500;

import solvato.BaseTrackTable;
import solvato.Deck;
import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure39 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure39(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        if (e.getData2() > 64) {
            Deck soundPlayerPanel = this.actionMap.getSoundPlayer1();
            ((BaseTrackTable) soundPlayerPanel.playlist.table).reloadItems();
        }
    }
}
