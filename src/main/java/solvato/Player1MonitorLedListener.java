package solvato;

final class Player1MonitorLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1MonitorLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1MonitorLed, mode == 1);
    }
}
