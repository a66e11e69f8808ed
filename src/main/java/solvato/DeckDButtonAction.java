package solvato;

final class DeckDButtonAction extends OverridableAction {
    private MidiDeckController controller;
    
    DeckDButtonAction(MidiDeckController controller){
        this.controller = controller;
    }
    /**
    *  Action performed when the deck d button is pressed. Clicks the
    *  play/pause button.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        // Only data2 above 64 counts as a press. Values of 64 and below, including the release,
        // are ignored.
        if(data2>64){
            SoundPlayerPanel p = controller.getSoundPlayer();
            p.playPause.doClick(0);
        }
    }
}
