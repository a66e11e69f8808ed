package solvato;

/**
 * PlayMode Listener for Led actions.
 */
final class Player1PlayLedListener implements ButtonModeListener {
    private TotalControlSurface mixer;

    /**
     * Instantiates a new player1 play led listener.
     */
    Player1PlayLedListener(TotalControlSurface surface) {
        mixer = surface;
    }

    public final void buttonModeChanged(int mode) {
        // Mode 3 lights the pause LED and leaves the play LED as it was. Modes other than 1 to 3
        // send nothing.
        if (mode == 1) {
            // PLAY
            mixer.sendMidiOut(LedCommand.LED_P1_PLAY.command, true);
        } else if (mode == 2) {
            mixer.sendMidiOut(LedCommand.LED_P1_PLAY.command, false);
        } else if (mode == 3) {
            mixer.sendMidiOut(LedCommand.LED_P1_PAUSE.command, true);
        }
    }
}
