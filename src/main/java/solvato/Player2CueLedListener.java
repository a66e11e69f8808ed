package solvato;

/**
 * The Class Player2CueLedListener.
 */
final class Player2CueLedListener implements ButtonModeListener {
    private TotalControlSurface mixer;

    /**
     * Instantiates a new player2 cue led listener.
     */
    Player2CueLedListener(TotalControlSurface surface) {
        mixer = surface;
    }

    public final void buttonModeChanged(int mode) {
        // Only mode 1 lights the player 2 cue LED. Every other mode turns it off.
        final boolean status = (mode == 1);
        mixer.sendMidiOut(LedCommand.LED_P2_CUE.command, status);
    }
}
