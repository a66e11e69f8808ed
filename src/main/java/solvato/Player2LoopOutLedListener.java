/*
 * Forwards mode changes to the surface as the player1ShiftLed stroke, switched on when the mode is
 * 1 and off otherwise.
 */
package solvato;

final class Player2LoopOutLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2LoopOutLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1ShiftLed, mode == 1);
    }
}
