/*
 * Toggles a section's mute button when a MIDI stroke's second data byte is above 64.
 */
package solvato;

/**
 * <b>MuteToggleAction</b> type.
 * 
 */
final class MuteToggleAction
  extends OverridableAction 
{
  MuteToggleAction(BcdMixerController mixer)
  {
  }
  
  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID)
  {
    int muteData = stroke.getData2();
    
    PlayerItemBase button = null;
    // Player 1 picks the left section; any other ID, not only 2, picks the right one.
    if (playerID == 1) {
      button = AppContext.getInstance().leftSection.getMuteButton();
    } else {
      button = AppContext.getInstance().rightSection.getMuteButton();
    }
    if (button != null) {
      // Only values 65 to 127 flip the state: 127 toggles it, while 64 or 0 leaves it unchanged.
      if (muteData > 64) {
        button.setSelected(!button.isSelected());
      }

    }
  }

}
