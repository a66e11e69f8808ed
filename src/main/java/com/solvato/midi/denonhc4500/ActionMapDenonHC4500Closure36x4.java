/*
 * Runnable, queued by the deck jog handler, that moves the deck's playlist table to the previous
 * row.
 */
package com.solvato.midi.denonhc4500;

import solvato.BaseTrackTable;
import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure36x4 implements
        Runnable {
    private SoundPlayerPanel soundPlayerPanel;

    ActionMapDenonHC4500Closure36x4(ActionMapDenonHC4500Closure36 action, SoundPlayerPanel jPanelDeck) {
        this.soundPlayerPanel = jPanelDeck;
    }

    @Override
    public void run() {
        // The table is cast to BaseTrackTable, so any other table type throws ClassCastException
        // when this task runs.
        SoundPlayerPanel soundPlayerPanel2 = this.soundPlayerPanel;
        ((BaseTrackTable) soundPlayerPanel2.playlist.table).moveToPreviousRow(false);
    }
}
