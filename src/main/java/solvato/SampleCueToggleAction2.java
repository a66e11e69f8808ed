package solvato;

/**
*  Toggles the sample cue mode between 0 and 1.
*/
final class SampleCueToggleAction2 extends OverridableAction {
    private HerculesConsoleController mixer;
    
    SampleCueToggleAction2(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  Toggles the sample cue mode when the control value is zero.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int samplePlayer) {
        int data2 = stroke.getData2();
        // Only a value of 0 toggles. A stored mode of 0 becomes 1, and any other mode becomes 0.
        if (data2 == 0) {
            int cueMode = mixer.preferences.getSampleCueMode();
            if (cueMode == 0)
                mixer.preferences.setSampleCueMode(1);
            else
                mixer.preferences.setSampleCueMode(0);
        }
    }
}
