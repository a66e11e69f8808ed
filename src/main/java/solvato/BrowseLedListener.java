package solvato;

import javax.sound.midi.ShortMessage;

/**
*  Turns the "Browse" LED on or off when the button mode changes.
*/
final class BrowseLedListener implements ButtonModeListener {
    private HerculesConsoleController mixer;
    
    /** Sets up the listener with the controller. */
    BrowseLedListener(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  Sends control change 15 on channel 0: on when the mode is 1,
    *  off otherwise.
    */
    public final void buttonModeChanged(int playerstate) {
        // The message is rebuilt on every call. Any mode other than exactly 1, negatives included,
        // sends the off state.
        mixer.sendMidiOut(new MidiStroke(0,
                ShortMessage.CONTROL_CHANGE, 15), (playerstate == 1));
    }
}
