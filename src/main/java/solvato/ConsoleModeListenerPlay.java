/*
 * Mirrors a button's mode on a console LED, sending the loop-A stroke through the playback
 * controller on each change.
 */
package solvato;

final class ConsoleModeListenerPlay implements ButtonModeListener {
    private PlaybackController controller;

    ConsoleModeListenerPlay(PlaybackController playbackController) {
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

        // button Play-Mode-A = LOOP
        controller.sendMidiOut(BcdMixerController.loopButtonA, newState);
    }
}
