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
    if (playerID == 1) {
      button = AppContext.getInstance().player1.getBreakSpinButton();
    } else {
      button = AppContext.getInstance().player2.getBreakSpinButton();
    }
    if (button != null) {
      if (muteData > 64) {
        button.setSelected(!button.isSelected());
      }

    }
  }

}
