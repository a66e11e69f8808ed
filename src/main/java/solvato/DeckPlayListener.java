/*
 * Forwards a button's mode to the BCD controller as the pitchFaderA stroke, flagged true only in
 * mode 1.
 */
package solvato;

/**
 * <b>DeckPlayListener</b> type.
 * 
 */
final class DeckPlayListener
  implements ButtonModeListener
{
  
  private BcdMixerController controller;
  
  DeckPlayListener(BcdMixerController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode)
  {
    controller.sendMidiOut(controller.pitchFaderA, mode == 1);
  }
}
