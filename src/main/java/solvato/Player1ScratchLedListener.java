package solvato;

final class Player1ScratchLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1ScratchLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1ScratchLed, mode == 1);
    }
}
