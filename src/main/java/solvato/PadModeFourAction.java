package solvato;

/**
*  Switches the pad mode of the given player to mode 4.
*/
final class PadModeFourAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    /** Sets up the action with the controller. */
    PadModeFourAction(HerculesConsoleController mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  Sets pad mode 4.
    *
    *  @param stroke the MIDI data
    *  @param number the player number
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int number) {
        // Runs on every stroke, press and release alike, since the stroke's data value is never
        // read.
        mixer._loadOrSaveCuePoint(number, 4);
    }
}
