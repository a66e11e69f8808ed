package solvato;

/**
*  Turns the Play LED on or off when the button mode changes.
*/
final class PlayLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    PlayLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  Turns the Play LED on when the mode is 1, off otherwise.
    *  @param mode the new button mode.
    */
    public final void buttonModeChanged(int mode) {
        // The on flag is true only for mode 1. Mode 0 and any other value turn the LED off.
        mixer.sendMidiOut(HerculesConsoleController.midiKey8,
                (mode == 1));
    }
}
