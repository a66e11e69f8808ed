/*
 * Echoes a button's mode as pitchTimeLed, which PlaybackController's static block assigns, flagged
 * true only in mode 1.
 */
package solvato;

/**
 * <b>PitchTimeLedListener</b> type.
 * 
 */
final class PitchTimeLedListener
  implements ButtonModeListener
{

  private PlaybackController controller;
  
  PitchTimeLedListener(PlaybackController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode)
  {    
    controller.sendMidiOut(PlaybackController.pitchTimeLed, mode == 1);
  }
}
