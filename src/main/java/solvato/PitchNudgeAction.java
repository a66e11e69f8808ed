package solvato;

/**
*  Action for nudging the pitch of a sound player (used for the
*  pitch buttons +/-).  The sound player is chosen by the player id.
*/
final class PitchNudgeAction extends OverridableAction {
    
    PitchNudgeAction(HerculesConsoleController mixer) {
    }
    
    /**
    *  Moves the pitch slider by 500 up or down, depending on the value.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playerid) {
        int data = stroke.getData2();
        VolumeSlider slider = null;
        // Player 1 uses the left section's slider. Any other id, not just 2, uses the right
        // section's slider.
        if (playerid == 1) {
            AppContext appContext = AppContext.getInstance();
            slider = appContext.leftSection.getVolumeSlider();
        } else {
            AppContext appContext = AppContext.getInstance();
            slider = appContext.rightSection.getVolumeSlider();
        }
        if (slider == null)
            return;
        // Values below 64 raise the slider by 500. Values of 64 and above lower it by 500.
        if (data < 64) {
            slider.adjustBy(500.0);
        } else {
            slider.adjustBy(-500.0);
        }
    }
}
