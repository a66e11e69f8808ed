/*
 * Echoes a button's mode to the controller as the monitorButtonA stroke, flagged true only in mode
 * 1.
 */
package solvato;

/**
 * <b>PlaybackLoopListener</b> type.
 * 
 */
final class PlaybackLoopListener
  implements ButtonModeListener
{
  
  private PlaybackController controller;
  
  PlaybackLoopListener(PlaybackController mixer)  
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {    
    controller.sendMidiOut(BcdMixerController.monitorButtonA, mode == 1);
  }
}
