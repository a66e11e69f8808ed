/*
 * Echoes a button's mode to the controller as the monitorButtonB stroke, flagged true only in mode
 * 1.
 */
package solvato;

/**
 * <b>PlaybackRewindListener</b> type.
 * 
 */
final class PlaybackRewindListener
  implements ButtonModeListener
{
  
  private PlaybackController controller;
  
  PlaybackRewindListener(PlaybackController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {    
    controller.sendMidiOut(BcdMixerController.monitorButtonB, mode == 1);
  }
}
