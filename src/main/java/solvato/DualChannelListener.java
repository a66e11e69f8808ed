/*
 * Echoes a button's mode to the Hercules console with one control-change stroke sent twice.
 */
package solvato;

/**
 * <b>DualChannelListener</b> type.
 * 
 */
final class DualChannelListener 
  implements ButtonModeListener
{
 
  private HerculesConsoleMixer mixer;
  
  DualChannelListener(HerculesConsoleMixer mixer) 
  {
    this.mixer = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    // The two strokes differ only in their first argument (1, then 0), and both are flagged true
    // only in mode 1.
    mixer.sendMidiOut(new MidiStroke(1, 0xB0, 0x0F), mode == 1);
    mixer.sendMidiOut(new MidiStroke(0, 0xB0, 0x0F), mode == 1);
  }
}
