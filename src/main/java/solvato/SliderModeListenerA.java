/*
 * Sends the mode of deck B's cue button to the console through the controller's pitch-bend-down
 * stroke. BcdMixerController attaches this listener to that cue button.
 */
package solvato;

final class SliderModeListenerA implements ButtonModeListener {
    private BcdMixerController controller;

    SliderModeListenerA(BcdMixerController controller) {
        this.controller = controller;
    }

    public final void buttonModeChanged(int modus) {
        boolean newState;
        if (modus == 1) {
            newState = true;
        } else {
            newState = false;
        }

        // Reads the public instance field at call time, so reassigning pitchBendDownButton changes
        // which stroke is sent.
        controller.sendMidiOut(controller.pitchBendDownButton, newState);
    }
}
