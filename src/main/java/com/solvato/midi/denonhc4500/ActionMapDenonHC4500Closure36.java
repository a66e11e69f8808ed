/*
 * Handles a jog turn for one deck by focusing that deck's playlist table and then queueing a row
 * move on the Swing event thread. Whether the back key is held picks one pair of tasks, and the
 * jog value compared with the center picks a task within that pair.
 */
package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import solvato.SoundPlayerPanel;
import solvato.FocusOrderPolicy;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure36 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure36(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        int data2 = e.getData2();
        ActionMap_DenonHC4500 actionMap_DenonHC4500 = this.actionMap;
        SoundPlayerPanel soundPlayerPanel = actionMap_DenonHC4500.getSoundPlayerPanelByPlayerID(playerid);
        FocusOrderPolicy.getInstance().focusComponent(soundPlayerPanel.playlist.table);
        // While the back key is held, the x1 and x2 tasks run instead of the plain row moves of x3
        // and x4.
        if (actionMap_DenonHC4500.preferences.isBackKeyPressed(playerid)) {
            if (data2 < actionMap_DenonHC4500.jogwheelCenter) {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x1(this, soundPlayerPanel));
            } else {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x2(this, soundPlayerPanel));
            }
        } else if (data2 < actionMap_DenonHC4500.jogwheelCenter) {
            // A value below the center moves to the next row, and a value at or above the center
            // moves to the previous row.
            SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x3(this, soundPlayerPanel));
        } else {
            SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure36x4(this, soundPlayerPanel));
        }
    }
}
