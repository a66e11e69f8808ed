/*
 * Echoes a button's mode to the controller as the pitchTimeLedA stroke.
 */
package solvato;

/**
 * <b>PitchTimeListener</b> type.
 * 
 */
final class PitchTimeListener
  implements ButtonModeListener
{

  private PlaybackController controller;
  
  PitchTimeListener(PlaybackController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {    
    // Any mode but 2 sends true: modes 0 and 1 set it, and 2 clears it.
    controller.sendMidiOut(PlaybackController.pitchTimeLedA, 
        mode != 2);
  }
}
