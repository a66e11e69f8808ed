/*
 * Flips a resonance toggle when a stroke's second data byte is above the jog-wheel center. Deck 1
 * uses the left section's toggle, and any other deck ID uses the right section's.
 */
package solvato;

final class ChannelThirdToggleAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	ChannelThirdToggleAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		PlayerItemBase thirdToggle = null;
		if (deckID == 1) {
			thirdToggle = AppContext.getInstance().leftSection.getResonanceToggle();
		}
		else {
			thirdToggle = AppContext.getInstance().rightSection.getResonanceToggle();
		}
		// A null toggle is skipped, and values at or below the center leave the toggle as it is.
		if (thirdToggle != null && velocity > mainWindow.jogwheelCenter) {
			thirdToggle.setSelected(!thirdToggle.isSelected());
		}
	}
}
