package solvato;

/**
 * <b>HotCueListener</b> type.
 * Used for player 2 by the Hercules console mixer.
 */
final class HotCueListener
  implements ButtonModeListener
{
  private HerculesConsoleMixer mixer;
  
  HotCueListener(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
 
  @Override
  public final void buttonModeChanged(int mode)
  {
    // Right mid kill lights eqMidLed only in mode 1; any other mode turns it off.
    mixer.sendMidiOut(HerculesConsoleMixer.eqMidLed, mode == 1);
  }
}
