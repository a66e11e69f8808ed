/*
 * Toggles library tree mode when the value is above the jog center, then focuses the view that
 * matches the new mode.
 */
package com.solvato.midi.denonhc4500;

import solvato.FileArchiveTable;
import solvato.FileArchiveTree;
import solvato.FocusOrderPolicy;
import solvato.LibraryPanel;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure59 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure59(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        int data2 = e.getData2();
        // The check runs only for values above the center, so a release at or below it leaves the
        // mode and the focus untouched.
        if (data2 > this.actionMap.jogwheelCenter) {
            this.actionMap.preferences.setEnableFATreeMode(!this.actionMap.preferences.isEnableFATreeMode());
            // The preference is read again after it is set. Focus therefore follows the stored
            // value: the tree when the mode is on, otherwise the table.
            if (this.actionMap.preferences.isEnableFATreeMode()) {
                FileArchiveTree fileArchiveTree = LibraryPanel.getInstance().tree;
                FocusOrderPolicy.getInstance().focusComponent(fileArchiveTree);
                return;
            }
            FileArchiveTable fileArchiveTable = LibraryPanel.getInstance().table;
            FocusOrderPolicy.getInstance().focusComponent(fileArchiveTable);
        }
    }
}
