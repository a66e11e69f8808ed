/*
 * Handles the library jog by focusing either the file archive tree or the file archive table,
 * depending on the tree-mode preference. It then queues a one-row move on the Swing event thread.
 * Both views use the same direction rule: a value below the jog center moves to the next row, and
 * a value at or above it moves to the previous row.
 */
package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import solvato.FileArchiveTable;
import solvato.FileArchiveTree;
import solvato.FocusOrderPolicy;
import solvato.LibraryPanel;
import solvato.OverridableAction;
import solvato.MidiStroke;

class ActionMapDenonHC4500Closure37 extends
        OverridableAction {
    private ActionMap_DenonHC4500 actionMap;

    ActionMapDenonHC4500Closure37(ActionMap_DenonHC4500 actionMap2) {
        this.actionMap = actionMap2;
    }

    @Override // solvato.OverridableAction
    public void actionPerformed(MidiStroke e, int playerid) {
        int data2 = e.getData2();
        ActionMap_DenonHC4500 access = this.actionMap;
        // The preference is read on every event, so switching tree mode takes effect on the next
        // jog turn.
        if (access.preferences.isEnableFATreeMode()) {
            LibraryPanel libraryPanel = LibraryPanel.getInstance();
            FileArchiveTree fileArchiveTree = libraryPanel.tree;
            FocusOrderPolicy.getInstance().focusComponent(fileArchiveTree);
            // This test is written as >= and the table branch below uses <, but the result is the
            // same. For example, a value equal to the center selects the previous row in both
            // views.
            if (data2 >= access.jogwheelCenter) {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure37x2(this, fileArchiveTree));
            } else {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure37x1(this, fileArchiveTree));
            }
        } else {
            LibraryPanel libraryPanel2 = LibraryPanel.getInstance();
            FileArchiveTable fileArchiveTable = libraryPanel2.table;
            FocusOrderPolicy.getInstance().focusComponent(fileArchiveTable);
            if (data2 < access.jogwheelCenter) {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure37x3(this, fileArchiveTable));
            } else {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure37x4(this, fileArchiveTable));
            }
        }
    }
}
