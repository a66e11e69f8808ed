/*
 * Echoes an EQ kill button's mode to the controller, choosing the eqLowKnob or eqHighKnob stroke
 * by the EQ-order preference.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

/**
 * <b>EqOrderListenerA</b> type.
 * 
 */
final class EqOrderListenerA
  implements ButtonModeListener
{
  private PlaybackController controller;
  
  EqOrderListenerA(PlaybackController mixer)
  {
    controller = mixer;
  }

  @Override
  public final void buttonModeChanged(int mode)
  {

    // The preference is read on every mode change, so a new setting applies at the next change;
    // EqOrderListenerC picks the opposite stroke.
    if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder()) {
      controller.sendMidiOut(BcdMixerController.eqLowKnob, mode == 1);
    } else {
      controller.sendMidiOut(BcdMixerController.eqHighKnob, mode == 1);
    }
  }
}
