/*
 * Passes data2 of every message to the master volume slider's knob-mode handling; the mapper
 * argument is not kept.
 */
package solvato;

final class MidiFaderAction extends OverridableAction {
	MidiFaderAction(ActionMapper mapper) {
	}
	@Override
	public final void actionPerformed(MidiStroke e, int value) {
		MasterEffectsPanel.getInstance().volumePanel.volumeSlider.applyKnobMode(e.getData2());
	}
}
