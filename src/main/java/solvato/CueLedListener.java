package solvato;

/**
*  Turns the Cue LED on or off when the button mode changes.
*/
final class CueLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    CueLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  Turns the Cue LED on when the mode is 1, off otherwise.
    */
    public final void buttonModeChanged(int mode) {
        // Only mode 1 lights the LED. Every other value, including 0 and 2, sends the off state.
        mixer.sendMidiOut(HerculesConsoleController.midiKey2,
                (mode == 1));
    }
}
