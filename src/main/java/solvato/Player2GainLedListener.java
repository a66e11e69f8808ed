/*
 * Forwards mode changes as the player1HotCue1Led stroke, switched on when the mode is 1 and off
 * otherwise.
 */
package solvato;

final class Player2GainLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2GainLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1HotCue1Led, mode == 1);
    }
}
