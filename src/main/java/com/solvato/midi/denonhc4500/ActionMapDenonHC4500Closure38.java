/*
 * Loads the track currently selected into the deck that matches the incoming player id. The action
 * ignores the MIDI values.
 */
package com.solvato.midi.denonhc4500;

import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure38 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure38(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 actionMap_DenonHC4500 = this.actionMap;
        // The panel lookup depends on playerid mapping to an existing deck, and the event data
        // plays no part.
        actionMap_DenonHC4500.getSoundPlayerPanelByPlayerID(playerid).loadSelectedTrack();
    }
}
