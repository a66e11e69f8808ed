/*
 * Echoes a button's mode to the controller as the playButton stroke, flagged true only in mode 1.
 */
package solvato;

/**
 * <b>PlaybackHotCueListener</b> type.
 * 
 */
final class PlaybackHotCueListener
  implements ButtonModeListener  
{
  private PlaybackController controller;
  
  PlaybackHotCueListener(PlaybackController mixer) 
  {
    controller = mixer;
  }

  @Override
  public final void buttonModeChanged(int mode)
  {
    controller.sendMidiOut(BcdMixerController.playButton, mode == 1);
  }
}
