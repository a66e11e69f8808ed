/*
 * Forwards mode changes to the surface as the player1PlayLedKey stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player1ResonanceLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1ResonanceLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1PlayLedKey, mode == 1);
    }
}
