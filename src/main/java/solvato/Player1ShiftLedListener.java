package solvato;

final class Player1ShiftLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1ShiftLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1ShiftLed, mode == 1);
    }
}
