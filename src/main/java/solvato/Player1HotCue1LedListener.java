package solvato;

final class Player1HotCue1LedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1HotCue1LedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1HotCue1Led, mode == 1);
    }
}
