package solvato;

/**
*  The action for the mode button: selects the FX or the EQ button
*  depending on the pad mode and updates the mode keys.
*/
final class ModeToggleAction2 extends OverridableAction {
    private HerculesConsoleController mixer;
    
    /** Sets up the action with the controller. */
    ModeToggleAction2(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  Switches between FX and EQ.
    *
    *  @param stroke the MIDI data
    *  @param playernum the sound player id
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        // A zero value is ignored, so only nonzero strokes switch the mode.
        if (data2 == 0)
            return;
        // threeButtonMode 0 selects FX and turns keys 15 and 16 on. Any other value selects EQ and
        // turns both off.
        if (HerculesConsoleController.threeButtonMode == 0) {
            // The controller panel must be a HerculesEqFxPanel, or the cast throws
            // ClassCastException.
            HerculesEqFxPanel eq =
                    (HerculesEqFxPanel)MidiManager.getInstance().getControllerPanel();
            eq.fxButton.setSelected(true);
            mixer.sendMidiOut(HerculesConsoleController.midiKey15, true);
            mixer.sendMidiOut(HerculesConsoleController.midiKey16, true);               
        } else {
            HerculesEqFxPanel eq =
                    (HerculesEqFxPanel)MidiManager.getInstance().getControllerPanel();
            eq.eqButton.setSelected(true);
            mixer.sendMidiOut(HerculesConsoleController.midiKey15, false);
            mixer.sendMidiOut(HerculesConsoleController.midiKey16, false);
        }
    }
}
