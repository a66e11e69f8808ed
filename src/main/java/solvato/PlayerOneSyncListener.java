/*
 * Sends a fixed stroke built from 1, 176 and 15 through the controller, switched on for mode 1 and
 * off otherwise.
 */
package solvato;

final class PlayerOneSyncListener implements ButtonModeListener {
    private ReloopController reloop;

    PlayerOneSyncListener(ReloopController reloop) {
        this.reloop = reloop;
    }

    public final void buttonModeChanged(int mode) {
        this.reloop.sendMidiOut(new MidiStroke(1, 176, 15), mode == 1);
    }

}
