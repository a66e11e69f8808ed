/*
 * Echoes a button's mode to the controller as the syncButtonB stroke, flagged true only in mode 1.
 */
package solvato;

/**
 * <b>PlaybackSlotListener</b> type.
 * 
 */
final class PlaybackSlotListener
  implements ButtonModeListener
{
  private PlaybackController controller;
  
  PlaybackSlotListener(PlaybackController mixer)  
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    controller.sendMidiOut(BcdMixerController.syncButtonB, mode == 1);
  }
}
