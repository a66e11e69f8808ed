/*
 * Forwards mode changes to the surface as the player1HotCue2Led stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player2EffectLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2EffectLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1HotCue2Led, mode == 1);
    }
}
