package solvato;

/**
*  Turns the Loop LED on or off when the button mode changes.
*/
final class LoopLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    LoopLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }

    /**
    *  Turns the Loop LED on when the mode is 1, off otherwise.
    */
    public final void buttonModeChanged(int mode) {
        // Only mode 1 sends the on state. Every other mode value switches the LED off.
        mixer.sendMidiOut(HerculesConsoleController.midiKey3,
                (mode == 1));
    }
}
