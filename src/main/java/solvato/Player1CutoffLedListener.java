/*
 * Forwards mode changes to the surface as the player1ScratchLed stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player1CutoffLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1CutoffLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1ScratchLed, mode == 1);
    }
}
