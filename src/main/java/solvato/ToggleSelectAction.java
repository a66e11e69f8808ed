/*
 * Toggles a section's cutoff toggle button when a stroke's second data byte exceeds 64.
 */
package solvato;

/**
 * <b>ToggleSelectAction</b> type.
 * 
 */
final class ToggleSelectAction
  extends OverridableAction 
{
  ToggleSelectAction(BcdMixerController mixer)
  {
  }
  
  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID)
  {
    int stateData = stroke.getData2();
    
    PlayerItemBase button = null;
    // Player 1 maps to the left section and every other ID to the right.
    if (playerID == 1) {
      button = AppContext.getInstance().leftSection.getCutoffToggle();
    } else {
      button = AppContext.getInstance().rightSection.getCutoffToggle();
    }
    if (button != null) {
      // A value of 127 flips the button; 64 or less leaves it as it is.
      if (stateData > 64) {
        button.setSelected(!button.isSelected());
      }
    }
  }

}
