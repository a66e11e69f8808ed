/*
 * Keeps the sync-A LED in step with the right mixer section's flanger toggle, on which
 * BcdMixerController registers this listener.
 */
package solvato;

final class CueModeListener implements ButtonModeListener {
    private BcdMixerController controller;

    CueModeListener(BcdMixerController controller) {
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

        // button CUE-Mode-B = SYNC
        controller.sendMidiOut(BcdMixerController.syncButtonA, newState);
    }
}
