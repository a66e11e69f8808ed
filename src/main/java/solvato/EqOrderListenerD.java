/*
 * Echoes an EQ kill button's mode to the controller, choosing the jogwheelLeftKnob or cueKnob
 * stroke by the EQ-order preference.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

/**
 * <b>EqOrderListenerD</b> type.
 * 
 */
final class EqOrderListenerD
  implements ButtonModeListener
{
  private PlaybackController controller;
  
  EqOrderListenerD(PlaybackController mixer)
  {
    controller = mixer;
  }

  @Override
  public final void buttonModeChanged(int mode) 
  {
    // The preference is read on every mode change, so a new setting applies at the next change;
    // EqOrderListenerB picks the opposite stroke.
    if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder()) {
      controller.sendMidiOut(BcdMixerController.jogwheelLeftKnob, mode == 1);
    } else {
      controller.sendMidiOut(BcdMixerController.cueKnob, mode == 1);
    }
  }
}
