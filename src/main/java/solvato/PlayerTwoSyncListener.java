/*
 * Sends a fixed stroke built from 0, 176 and 15 through the controller, switched on for mode 1 and
 * off otherwise.
 */
package solvato;

final class PlayerTwoSyncListener implements ButtonModeListener {
    private ReloopController reloop;

    PlayerTwoSyncListener(ReloopController reloop) {
        this.reloop = reloop;
    }

    public final void buttonModeChanged(int mode) {
        this.reloop.sendMidiOut(new MidiStroke(0, 176, 15), mode == 1);
    }

}
