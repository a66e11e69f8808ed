/*
 * Echoes a button's mode to the controller as the jogwheelRightKnob stroke, flagged true only in
 * mode 1.
 */
package solvato;

/**
 * <b>PlaybackTempoListener</b> type.
 * 
 */
final class PlaybackTempoListener
  implements ButtonModeListener
{
  
  private PlaybackController controller;
  
  PlaybackTempoListener(PlaybackController mixer)  
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    controller.sendMidiOut(BcdMixerController.jogwheelRightKnob, mode == 1);
  }
}
