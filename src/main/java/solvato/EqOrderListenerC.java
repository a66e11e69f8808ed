/*
 * Echoes an EQ kill button's mode to the controller, choosing the eqHighKnob or eqLowKnob stroke
 * by the EQ-order preference.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

/**
 * <b>EqOrderListenerC</b> type.
 * 
 */
final class EqOrderListenerC
  implements ButtonModeListener
{
  private PlaybackController controller;
  
  EqOrderListenerC(PlaybackController mixer) 
  {
    controller = mixer;
  }
  
  @Override
  public final void buttonModeChanged(int mode) 
  {
    // The preference is read on every mode change, so a new setting applies at the next change;
    // EqOrderListenerA picks the opposite stroke.
    if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder()) {
      controller.sendMidiOut(BcdMixerController.eqHighKnob, mode == 1);
    } else {
      controller.sendMidiOut(BcdMixerController.eqLowKnob, mode == 1);
    }
  }
}
