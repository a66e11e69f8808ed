/*
 * Mirrors a button's mode on the console by sending the effects-knob-B stroke through the playback
 * controller whenever the mode changes.
 */
package solvato;

final class ConsoleModeListenerR implements ButtonModeListener {

    private PlaybackController controller;

    ConsoleModeListenerR(PlaybackController controller) {
        this.controller = controller;
    }

    public final void buttonModeChanged(int modus) {
        boolean newState;
        // Mode 1 sends on, every other mode off.
        if (modus == 1) {
            newState = true;
        } else {
            newState = false;
        }

        // EFX Knob B
        controller.sendMidiOut(BcdMixerController.effectsKnobB, newState);
    }
}
