/*
 * Presses the deck's pitch mode button in code, so the button's own listeners carry out the
 * change.
 */
package com.solvato.midi.denonhc4500;

import solvato.SoundPlayerPanel;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure55 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure55(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        ActionMap_DenonHC4500 actionMap_DenonHC4500 = this.actionMap;
        SoundPlayerPanel soundPlayerPanel = actionMap_DenonHC4500.getSoundPlayerPanelByPlayerID(playerid);
        // doClick with a press time of 0 fires the button's action at once, without the visible
        // pressed delay.
        soundPlayerPanel.pitchModeButton.doClick(0);
    }
}
