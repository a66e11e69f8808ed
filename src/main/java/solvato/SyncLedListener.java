package solvato;

/**
*  Turns the Sync LED on or off when the button mode changes.
*/
final class SyncLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    SyncLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  Turns the Sync LED on when the mode is 1, off otherwise.
    */
    public final void buttonModeChanged(int mode) {
        // Only mode 1 sends the on state. Mode 0 or any other value switches the Sync LED off.
        mixer.sendMidiOut(HerculesConsoleController.midiKey9,
                (mode == 1));
    }
}
