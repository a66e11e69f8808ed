package solvato;

final class Player1PitchLedBListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1PitchLedBListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1PitchLedB, mode == 1);
    }
}
