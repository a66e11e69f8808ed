/*
 * Echoes an EQ kill button's mode to the controller, choosing the cueKnob or jogwheelLeftKnob
 * stroke by the EQ-order preference.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

/**
 * <b>EqOrderListenerB</b> type.
 * 
 */
final class EqOrderListenerB
  implements ButtonModeListener
{
  private PlaybackController controller;
  
  EqOrderListenerB(PlaybackController mixer)
  {
    controller = mixer;
  }

  @Override
  public final void buttonModeChanged(int mode)
  {
    // The preference is read on every mode change, so a new setting applies at the next change;
    // EqOrderListenerD picks the opposite stroke.
    if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder()) {
      controller.sendMidiOut(BcdMixerController.cueKnob, mode == 1);
    } else {
      controller.sendMidiOut(BcdMixerController.jogwheelLeftKnob, mode == 1);
    }
  }
}
