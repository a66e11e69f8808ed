/*
 * Forwards mode changes to the surface as the player2HotCue3Led stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player1QuantizeLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1QuantizeLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2HotCue3Led, mode == 1);
    }
}
