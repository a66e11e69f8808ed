/*
 * Toggles the checkbox on the mid section's fading panel when a stroke's second data byte is above
 * the mixer's jog-wheel center. Lower values are ignored.
 */
package solvato;

final class TransportBackAction extends OverridableAction {
	private MainController mixer;
	TransportBackAction(final MainController mixer) {
		this.mixer = mixer;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		if (velocity > mixer.jogwheelCenter) {
			final AppContext context = AppContext.getInstance();
			context.midSection.fadingPanel.toggleCheckbox();
		}
	}
}
