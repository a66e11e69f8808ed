/*
 * Keeps the loop-A LED in step with the left mixer section's flanger toggle, on which
 * BcdMixerController registers this listener.
 */
package solvato;

final class PlayModeListener implements ButtonModeListener {
    private BcdMixerController controller;

    PlayModeListener(BcdMixerController controller) {
        this.controller = controller;
    }

    public final void buttonModeChanged(int modus) {
        boolean newState;
        // Mode 1 lights the LED; any other mode clears it.
        if (modus == 1) {
            newState = true;
        } else {
            newState = false;
        }

        // button Play-Mode-A = LOOP
        controller.sendMidiOut(BcdMixerController.loopButtonA, newState);
    }
}
