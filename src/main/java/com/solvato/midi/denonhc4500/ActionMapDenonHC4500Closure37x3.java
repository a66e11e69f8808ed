/*
 * Runnable that moves the library file table to its next row when the jog turns below its center.
 */
package com.solvato.midi.denonhc4500;

import solvato.FileArchiveTable;

class ActionMapDenonHC4500Closure37x3 implements
        Runnable {
    private FileArchiveTable deckControl;

    ActionMapDenonHC4500Closure37x3(ActionMapDenonHC4500Closure37 action, FileArchiveTable fileArchiveTable) {
        this.deckControl = fileArchiveTable;
    }

    @Override
    public void run() {
        this.deckControl.moveToNextRow(false);
    }
}
