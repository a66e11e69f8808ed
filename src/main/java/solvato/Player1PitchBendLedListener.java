package solvato;

final class Player1PitchBendLedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1PitchBendLedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1PitchBendLed, mode == 1);
    }
}
