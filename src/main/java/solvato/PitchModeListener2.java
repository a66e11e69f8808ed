/*
 * Sends the Hercules pitch-mode stroke, flagged true only when the watched button reaches mode 1.
 */
package solvato;

final class PitchModeListener2
  implements ButtonModeListener
{

  private HerculesConsoleMixer mixer;
  
  PitchModeListener2(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {    
    mixer.sendMidiOut(HerculesConsoleMixer.pitchModeLed, mode == 1);
  }
}
