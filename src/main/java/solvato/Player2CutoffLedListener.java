/*
 * Forwards mode changes to the surface as the player1MonitorLed stroke, switched on when the mode
 * is 1 and off otherwise.
 */
package solvato;

final class Player2CutoffLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2CutoffLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1MonitorLed, mode == 1);
    }
}
