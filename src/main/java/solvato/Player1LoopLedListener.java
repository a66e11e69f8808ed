package solvato;

/**
 * The Class Player1LoopLedListener.
 */
final class Player1LoopLedListener implements ButtonModeListener {
    private TotalControlSurface mixer;

    /**
     * Instantiates a new player1 loop led listener.
     */
    Player1LoopLedListener(TotalControlSurface surface) {
        mixer = surface;
    }

    public final void buttonModeChanged(int mode) {
        // Only mode 1 lights the player 1 loop LED. Every other mode, including 0, turns it off.
        final boolean status = (mode == 1);
        mixer.sendMidiOut(TotalControlSurface.player1LoopLed, status);
    }
}
