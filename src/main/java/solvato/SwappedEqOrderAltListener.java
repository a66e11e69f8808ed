/*
 * Forwards a button mode change to one of two hardware outputs, chosen by the EQ order preference;
 * the output is on only for mode 1.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

final class SwappedEqOrderAltListener implements ButtonModeListener {
	private BcdMixerController controller;

	SwappedEqOrderAltListener(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// when this button gets depressed, then turn me on
		if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder()) {
			// With the preference set, the left jogwheel knob output is driven; without it, the
			// cue knob output is driven, the reverse of the unswapped alternate listener.
			controller.sendMidiOut(BcdMixerController.jogwheelLeftKnob, mode == 1);
		} else {
			controller.sendMidiOut(BcdMixerController.cueKnob, mode == 1);
		}
	}
}
