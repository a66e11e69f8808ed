/*
 * Forwards mode changes to the surface as the player2PlayLedKey stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player2ResonanceLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2ResonanceLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2PlayLedKey, mode == 1);
    }
}
