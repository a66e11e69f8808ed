/*
 * Advances the mid section's fading panel to the next song when a stroke's second data byte is
 * above the jog-wheel center. It runs on the caller's thread, with no deferral.
 */
package solvato;

final class TransportForwardAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	TransportForwardAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		if (velocity > mainWindow.jogwheelCenter) {
			final AppContext context = AppContext.getInstance();
			context.midSection.fadingPanel.clickNextSong();
		}
	}
}
