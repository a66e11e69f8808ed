package solvato;

final class Player1HotCue3LedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player1HotCue3LedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player1HotCue3Led, mode == 1);
    }
}
