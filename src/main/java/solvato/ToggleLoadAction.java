/*
 * Selects the middle section's fading slider when the stroke value is above 64 and deselects it
 * otherwise. After that, it sends an off message to the stop button output on every stroke.
 */
package solvato;

final class ToggleLoadAction extends OverridableAction {
	private BcdMixerController controller;

	ToggleLoadAction(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int data0 = stroke.getData2();

		final AppContext context = AppContext.getInstance();
		final FadingCardPanel panel = context.midSection;
		panel.fadingPanel.getFadingSlider().setSelected(data0 > 64);
		controller.sendMidiOut(BcdMixerController.stopButton, false);
	}
}
