/*
 * Keeps the loop-B LED in step with the left mixer section's cutoff toggle. BcdMixerController
 * registers this listener there, and initConsoleButtons calls fireModeChanged on that toggle at
 * startup.
 */
package solvato;

final class SyncModeListener implements ButtonModeListener {

    private BcdMixerController controller;

    SyncModeListener(BcdMixerController controller) {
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

        // button Sync-Mode-A = ECHO
        controller.sendMidiOut(BcdMixerController.loopButtonB, newState);
    }
}
