package solvato;

/**
 * <b>SyncListener</b> type.
 * Used for player 2 by the Hercules console mixer.
 */
final class SyncListener
  implements ButtonModeListener 
{
  private HerculesConsoleMixer mixer;
  
  SyncListener(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode)
  {    
    // Right high kill lights eqLowLed, the reverse of the EQ order.
    mixer.sendMidiOut(HerculesConsoleMixer.eqLowLed, mode == 1);
  }
}
