package solvato;

/**
 * PlayMode Listener for Led actions.
 */
final class Player2PlayLedListener implements ButtonModeListener {
    private TotalControlSurface mixer;

    /**
     * Instantiates a new player2 play led listener.
     */
    Player2PlayLedListener(TotalControlSurface surface) {
        mixer = surface;
    }

    public final void buttonModeChanged(int mode) {
        // Every mode except 2 lights the play LED. No pause LED is driven for player 2.
        mixer.sendMidiOut(LedCommand.LED_P2_PLAY.command, mode != 2);
    }
}
