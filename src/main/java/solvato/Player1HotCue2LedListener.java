package solvato;

final class Player1HotCue2LedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1HotCue2LedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1HotCue2Led, mode == 1);
    }
}
