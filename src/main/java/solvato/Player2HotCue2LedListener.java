package solvato;

final class Player2HotCue2LedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2HotCue2LedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2HotCue2Led, mode == 1);
    }
}
