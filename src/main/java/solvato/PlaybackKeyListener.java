/*
 * Echoes a button's mode to the controller as the eqMidKnob stroke, flagged true only in mode 1.
 */
package solvato;

/**
 * <b>PlaybackKeyListener</b> type.
 * 
 */
final class PlaybackKeyListener
  implements ButtonModeListener
{
  
  private PlaybackController controller;
  
  PlaybackKeyListener(PlaybackController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    controller.sendMidiOut(BcdMixerController.eqMidKnob, mode == 1);
  }
}
