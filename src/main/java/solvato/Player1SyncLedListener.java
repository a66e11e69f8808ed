/*
 * Forwards mode changes as the player1SyncLed stroke, switched on when the mode is 1 and off
 * otherwise.
 */
package solvato;

final class Player1SyncLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1SyncLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1SyncLed, mode == 1);
    }
}
