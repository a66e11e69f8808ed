/*
 * Forwards mode changes to the surface as the player1PitchLedB stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player2PitchModeLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2PitchModeLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1PitchLedB, mode == 1);
    }
}
