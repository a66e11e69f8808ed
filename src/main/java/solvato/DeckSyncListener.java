/*
 * Forwards a button's mode to the BCD controller as the pitchFaderB stroke, flagged true only in
 * mode 1.
 */
package solvato;

/**
 * <b>DeckSyncListener</b> type.
 * 
 */
final class DeckSyncListener 
  implements ButtonModeListener
{
  private BcdMixerController controller;
  DeckSyncListener(BcdMixerController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode)
  {
    controller.sendMidiOut(controller.pitchFaderB, mode == 1);
  }
}
