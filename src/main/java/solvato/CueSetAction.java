/*
 * Applies the stroke's second data byte as a knob mode to the monitor knobs of both the left and
 * right sections, whichever player sent the stroke.
 */
package solvato;

final class CueSetAction extends OverridableAction {
	private BcdMixerController controller;

	CueSetAction(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int command = stroke.getData2();

		// Each knob is looked up on first use and cached on the controller, so later strokes reuse
		// the stored reference.
		if (controller.pitchDisplayA == null) {
			controller.pitchDisplayA = AppContext.getInstance().leftSection.getMonitorKnob();
		}
		if (controller.pitchDisplayB == null) {
			controller.pitchDisplayB = AppContext.getInstance().rightSection.getMonitorKnob();
		}

		controller.pitchDisplayA.applyKnobMode(command);
		controller.pitchDisplayB.applyKnobMode(command);
	}
}
