/*
 * Forwards mode changes as the player2SyncLed stroke, switched on when the mode is 1 and off
 * otherwise.
 */
package solvato;

final class Player2SyncLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2SyncLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2SyncLed, mode == 1);
    }
}
