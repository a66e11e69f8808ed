package solvato;

/**
*  Turns the KeyLock LED on or off when the button mode changes.
*/
final class KeyLockLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    KeyLockLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  Turns the KeyLock LED on when the mode is 1, off otherwise.
    */
    public final void buttonModeChanged(int mode) {
        // The on flag is true only for mode 1. Mode 0, 2 and any other value switch the LED off.
        mixer.sendMidiOut(HerculesConsoleController.midiKey22,
                (mode == 1));
    }
}
