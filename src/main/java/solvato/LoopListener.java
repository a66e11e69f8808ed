package solvato;

/**
 * <b>LoopListener</b> type.
 * Used for player 2 by the Hercules console mixer.
 */
final class LoopListener implements ButtonModeListener {
  private HerculesConsoleMixer mixer;
  
  LoopListener(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
  @Override
  public final void buttonModeChanged(int mode)
  {
    // Shares eqHighLed with ToggleStateListener; whichever fires last sets the LED.
    mixer.sendMidiOut(HerculesConsoleMixer.eqHighLed, mode == 1);
  }
}
