/*
 * Sends ReloopController.playerTwoCueButton through the controller, switched on when the mode
 * becomes 1 and off for any other mode.
 */
package solvato;

final class PlayerOneCueListener implements ButtonModeListener {
    private ReloopController reloop;

    PlayerOneCueListener(ReloopController reloop) {
        this.reloop = reloop;
    }

    public final void buttonModeChanged(int mode) {
        this.reloop.sendMidiOut(ReloopController.playerTwoCueButton, mode == 1);
    }

}
