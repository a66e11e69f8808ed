package solvato;

/**
*  The action representing the rev. button.
*/
final class DeckToggleAction extends OverridableAction {
    private MidiDeckController controller;
    
    DeckToggleAction(MidiDeckController controller){
        this.controller = controller;
    }
    
    /**
    *  Toggles the rev. key for the currently selected sound player.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        // Only values above 64 toggle, so a press flips loopToggle once and its release leaves it
        // alone.
        if(data2>64){
            SoundPlayerPanel p = controller.getSoundPlayer();
            p.loopToggle.setSelected(!p.loopToggle.isSelected());
        }
    }
}
