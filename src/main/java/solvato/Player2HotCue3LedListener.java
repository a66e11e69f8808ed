package solvato;

final class Player2HotCue3LedListener implements ButtonModeListener {
    private TotalControlSurface controClass;

    Player2HotCue3LedListener(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    public final void buttonModeChanged(int mode) {
        controClass.sendMidiOut(TotalControlSurface.player2HotCue3Led, mode == 1);
    }
}
