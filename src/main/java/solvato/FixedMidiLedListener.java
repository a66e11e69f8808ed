/*
 * Passes button-mode changes on to the Hercules controller as a fixed stroke, built with the
 * values shown, that is switched on only when the mode is 1.
 */
package solvato;

final class FixedMidiLedListener implements ButtonModeListener {
	private HerculesConsoleController owner;
		
	FixedMidiLedListener(HerculesConsoleController owner) {
		this.owner = owner;
	}
	
	public final void buttonModeChanged(int mode) {
		MidiStroke midiStroke = new MidiStroke(1, 0xB0, 0x0f);
		owner.sendMidiOut(midiStroke, (mode == 1));
	}
}
