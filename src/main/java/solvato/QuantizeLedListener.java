package solvato;

/**
*  Turns the Quantize LED on or off when the button mode changes.
*/
final class QuantizeLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    QuantizeLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
     /**
     *  Turns the Quantize LED on when the mode is 1, off otherwise.
     */
    public final void buttonModeChanged(int mode) {
        // Only mode 1 sends true. Any other value, including 0, turns the Quantize LED off.
        mixer.sendMidiOut(HerculesConsoleController.midiKey26,
                (mode == 1));
    }
}
