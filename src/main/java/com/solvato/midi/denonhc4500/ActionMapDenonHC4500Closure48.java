/*
 * Toggles the single-tracks option of the deck given by the player id. The action map passed to
 * the constructor is not kept.
 */
package com.solvato.midi.denonhc4500;

import solvato.DualSoundPlayerPanel;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure48 extends
        OverridableAction {
    ActionMapDenonHC4500Closure48(ActionMap_DenonHC4500 actionMap2) {
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        DualSoundPlayerPanel.getInstance().getPlayer(playerid).singleTracksToggle.toggleSelected();
    }
}
