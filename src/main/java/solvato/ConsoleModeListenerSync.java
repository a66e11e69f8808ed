/*
 * Mirrors a button's mode on a console LED, sending the loop-B stroke through the playback
 * controller on each change.
 */
package solvato;

final class ConsoleModeListenerSync implements ButtonModeListener {

    private PlaybackController controller;

    ConsoleModeListenerSync(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    public final void buttonModeChanged(int modus) {
        boolean newState;
        // Only mode 1 turns the LED on; every other mode turns it off.
        if (modus == 1) {
            newState = true;
        } else {
            newState = false;
        }

        // button Sync-Mode-A = ECHO
        controller.sendMidiOut(BcdMixerController.loopButtonB, newState);
    }
}
