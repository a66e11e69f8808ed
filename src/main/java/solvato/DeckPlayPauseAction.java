package solvato;

/**
*  The action representing the play/pause button.
*/
final class DeckPlayPauseAction extends OverridableAction {
    private MidiDeckController controller;
    
    
    DeckPlayPauseAction(MidiDeckController controller){
        this.controller = controller;
    }
    
    /**
    *  Toggles the play/pause button of the currently selected sound player.
    *
    *  @param stroke the MIDI data
    *  @param playernum the sound player id
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        // Releases, that is values of 64 and below, are ignored.
        if(data2>64){
            SoundPlayerPanel p = controller.getSoundPlayer();
            // The choice depends on the current state: a playing player gets playWithoutWait, any
            // other gets startPlayback.
            if (p.settings.isPlaying()) {
                p.playPause.playWithoutWait();
            } else {
                p.playPause.startPlayback();
            }
        }
    }
   
}
