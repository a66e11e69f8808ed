/*
 * Forwards mode changes as the player2LoopLed stroke, switched on when the mode is 1 and off
 * otherwise.
 */
package solvato;

final class Player2LoopLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2LoopLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2LoopLed, mode == 1);
    }
}
