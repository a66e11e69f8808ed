/*
 * Forwards a button mode change to one of two EQ outputs, chosen by the EQ order preference; the
 * output is on only for mode 1.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

final class SwappedEqOrderButtonListener implements ButtonModeListener {
	private BcdMixerController controller;

	SwappedEqOrderButtonListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// when this button gets depressed, then turn me on
		if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder()) {
			// With the preference set, the high EQ output is driven; without it, the low EQ output
			// is driven, the reverse of the unswapped listener.
			controller.sendMidiOut(BcdMixerController.eqHighKnob, mode == 1);
		} else {
			controller.sendMidiOut(BcdMixerController.eqLowKnob, mode == 1);
		}
	}
}
