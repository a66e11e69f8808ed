/*
 * Forwards mode changes as the player1JogLed stroke, switched on when the mode is 1 and off
 * otherwise.
 */
package solvato;

final class Player1SearchLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1SearchLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1JogLed, mode == 1);
    }
}
