package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import solvato.Deck;
import solvato.FocusOrderPolicy;
import solvato.MidiControlAction;
import solvato.MidiEvent;

class ActionMapDenonHC4500Closure36 extends
        MidiControlAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure36(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.MidiControlAction
    public void actionPerformed(MidiEvent e, int playerid) {
        int data2 = e.getData2();
        ActionMap_DenonHC4500 actionMap_DenonHC4500 = this.actionMap;
        Deck soundPlayerPanel = actionMap_DenonHC4500.getSoundPlayerPanelByPlayerID(playerid);
        FocusOrderPolicy.getInstance().focusComponent(soundPlayerPanel.playlist.table);
        if (actionMap_DenonHC4500.preferences.isBackKeyPressed(playerid)) {
            if (data2 < actionMap_DenonHC4500.midValue) {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x1(this, soundPlayerPanel));
            } else {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x2(this, soundPlayerPanel));
            }
        } else if (data2 < actionMap_DenonHC4500.midValue) {
            SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x3(this, soundPlayerPanel));
        } else {
            SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x4(this, soundPlayerPanel));
        }
    }
}
