package solvato;

/**
*  The action representing the auto button.
*/
final class DeckEButtonAction extends OverridableAction {
    private MidiDeckController controller;
    
    DeckEButtonAction(MidiDeckController controller){
        this.controller = controller;
    }
    /**
    *     Clicks the auto button of the currently selected sound player.
    *
    *  @param stroke the MIDI data
    *  @param playernum the sound player id
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        // Values of 64 and below, including the release, are ignored, so one press clicks once.
        if(data2>64){
            SoundPlayerPanel p = controller.getSoundPlayer();
            // A zero hold time fires the click at once.
            p.cueButton.doClick(0);
        }
    }
}
