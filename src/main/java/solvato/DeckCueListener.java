/*
 * Mirrors a deck button's mode to the BCD controller through its pitch-bend-up stroke.
 */
package solvato;

/**
 * <b>DeckCueListener</b> type.
 * 
 */
final class DeckCueListener
  implements ButtonModeListener
{
  
  private BcdMixerController controller;
  
  DeckCueListener(BcdMixerController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    // Any mode other than 2 sends true, so modes 0 and 1 set it and only 2 clears it.
    controller.sendMidiOut(controller.pitchBendUpButton, mode != 2);
  }
}
