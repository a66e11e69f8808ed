/*
 * Echoes a button's mode to the controller as the shiftButton stroke, flagged true only in mode 1.
 */
package solvato;

/**
 * <b>PlaybackSyncListener</b> type.
 * 
 */
final class PlaybackSyncListener
  implements ButtonModeListener
{
  
  private PlaybackController controller;
  
  PlaybackSyncListener(PlaybackController mixer)  
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    controller.sendMidiOut(BcdMixerController.shiftButton, mode == 1);
  }
}
