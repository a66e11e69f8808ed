/*
 * Echoes a button's mode to the Hercules console as the browse stroke, flagged true only in mode
 * 1.
 */
package solvato;

final class BrowseListener2 
  implements ButtonModeListener 
{
  private HerculesConsoleMixer mixer;
  
  BrowseListener2(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode)
  {
    // browse button of player 1
    mixer.sendMidiOut(HerculesConsoleMixer.browseLed, mode == 1);
  }
}
