/*
 * Echoes a button's mode to the controller as the playbackLedA stroke, flagged true only in mode
 * 1.
 */
package solvato;

/**
 * <b>PlaybackPlayListener</b> type.
 * 
 */
final class PlaybackPlayListener
  implements ButtonModeListener
{
  private PlaybackController controller;
  
  PlaybackPlayListener(PlaybackController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {    
    controller.sendMidiOut(PlaybackController.playbackLedA, mode == 1);
  }
}
