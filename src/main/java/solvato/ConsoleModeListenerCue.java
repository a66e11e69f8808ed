/*
 * Lights or clears a console LED to match a button's mode, sending the sync-A stroke through the
 * playback controller on each change.
 */
package solvato;

final class ConsoleModeListenerCue implements ButtonModeListener {
    private PlaybackController controller;

    ConsoleModeListenerCue(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    public final void buttonModeChanged(int modus) {
        boolean newState;
        // Mode 1 means on; any other value sends off.
        if (modus == 1) {
            newState = true;
        } else {
            newState = false;
        }

        // button CUE-Mode-B = SYNC
        controller.sendMidiOut(BcdMixerController.syncButtonA, newState);
    }
}
