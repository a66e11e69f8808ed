package solvato;

/**
 * The Class Player1CueLedListener.
 */
final class Player1CueLedListener implements ButtonModeListener {
    private TotalControlSurface mixer;

    /**
     * Instantiates a new player1 cue led listener.
     */
    Player1CueLedListener(TotalControlSurface surface) {
        mixer = surface;
    }

    public final void buttonModeChanged(int mode) {
        // Only mode 1 lights the player 1 cue LED. Every other mode turns it off.
        final boolean status = (mode == 1);
        mixer.sendMidiOut(LedCommand.LED_P1_CUE.command, status);
    }
}
