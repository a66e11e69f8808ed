package com.solvato.midi.denonhc4500;

import solvato.BaseTrackTable;
import solvato.Deck;

class ActionMapDenonHC4500Closure36x3 implements
        Runnable {
    private Deck soundPlayerPanel;

    ActionMapDenonHC4500Closure36x3(ActionMapDenonHC4500Closure36 action, Deck jPanelDeck) {
        this.soundPlayerPanel = jPanelDeck;
    }

    @Override
    public void run() {
        Deck soundPlayerPanel2 = this.soundPlayerPanel;
        ((BaseTrackTable) soundPlayerPanel2.playlist.table).selectNextRow(false);
    }
}
