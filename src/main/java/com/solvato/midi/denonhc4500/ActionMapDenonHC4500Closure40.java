/*
 * Focuses the second deck's playlist table when a button is pressed hard enough.
 */
package com.solvato.midi.denonhc4500;

import solvato.BaseTrackTable;
import solvato.SoundPlayerPanel;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure40 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure40(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        // Only values above 64 act. For example, 127 focuses the table and 64 does nothing. The
        // playerid argument is ignored, so the second deck is always the target.
        if (e.getData2() > 64) {
            SoundPlayerPanel soundPlayerPanel = this.actionMap.getSoundPlayer2();
            ((BaseTrackTable) soundPlayerPanel.playlist.table).focusTable();
        }
    }
}
