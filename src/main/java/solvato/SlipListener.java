package solvato;

/**
 * <b>SlipListener</b> type.
 * Used for player 2 by the Hercules console mixer.
 */
final class SlipListener 
  implements ButtonModeListener
{
  private HerculesConsoleMixer mixer;
  
  SlipListener(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
 
  @Override
  public final void buttonModeChanged(int mode)
  {
    // Right monitor button echoes to slipLed: on only in mode 1.
    mixer.sendMidiOut(HerculesConsoleMixer.slipLed, mode == 1);
  }
}
