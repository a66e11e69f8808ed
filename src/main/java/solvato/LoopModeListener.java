/*
 * Keeps the sync-B LED in step with the right mixer section's cutoff toggle. BcdMixerController
 * registers this listener there, and initConsoleButtons calls fireModeChanged on that toggle at
 * startup.
 */
package solvato;

final class LoopModeListener implements ButtonModeListener {
    private BcdMixerController controller;

    LoopModeListener(BcdMixerController controller) {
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

        // button LOOP-Mode-B = Q-LOOP
        controller.sendMidiOut(BcdMixerController.syncButtonB, newState);
    }
}
