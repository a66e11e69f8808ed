package solvato;

/**
*  Action for switching the controller between the first and the second
*  player.  If the first player is the current one, the second is selected,
*  otherwise the first.
*/
final class SelectDeckTrackAction extends OverridableAction {
    private MidiDeckController controller;
    
    
    SelectDeckTrackAction(MidiDeckController controller) {
        super();
        this.controller = controller;
    }
    
    /**
    *  Switches to the other player.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int cursor) {
        int data2 = stroke.getData2();
        if (data2 > 64) {
            DualSoundPlayerPanel dm = DualSoundPlayerPanel.getInstance();
            SoundPlayerPanel p1 = dm.firstPlayer;
            SoundPlayerPanel p2 = dm.secondPlayer;
            // Only when the first player is current does this switch to the second. No current
            // player, or the second, selects the first.
            if (controller.soundPlayer != null && controller.soundPlayer.equals(p1)) {
                controller.soundPlayer = p2;
                // The controller panel is cast to PlayerSelectPanel so its display shows the same
                // deck: 2 here and 1 below.
                PlayerSelectPanel psp = (PlayerSelectPanel)MidiManager.getInstance().getControllerPanel();
                psp.selectPlayer(2);
                return;
            }
            controller.soundPlayer = p1;
            PlayerSelectPanel psp = (PlayerSelectPanel)MidiManager.getInstance().getControllerPanel();
            psp.selectPlayer(1);
            
        }
    }
}
