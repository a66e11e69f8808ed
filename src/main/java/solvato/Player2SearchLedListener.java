/*
 * Forwards mode changes as the player2JogLed stroke, switched on when the mode is 1 and off
 * otherwise.
 */
package solvato;

final class Player2SearchLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2SearchLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2JogLed, mode == 1);
    }
}
