/*
 * Forwards mode changes to the surface as the player1PitchBendLed stroke, switched on when the
 * mode is 1 and off otherwise.
 */
package solvato;

final class Player1LoopOutLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1LoopOutLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1PitchBendLed, mode == 1);
    }
}
