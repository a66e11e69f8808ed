/*
 * Runnable that selects the previous row of the library tree when the jog is at or above its
 * center.
 */
package com.solvato.midi.denonhc4500;

import solvato.FileArchiveTree;

class ActionMapDenonHC4500Closure37x2 implements
        Runnable {
    private FileArchiveTree channel;

    ActionMapDenonHC4500Closure37x2(ActionMapDenonHC4500Closure37 action, FileArchiveTree fileArchiveTree) {
        this.channel = fileArchiveTree;
    }

    @Override
    public void run() {
        this.channel.selectPreviousRow(false);
    }
}
