package solvato;

final class Player2JogLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2JogLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2JogLed, mode == 1);
    }
}
