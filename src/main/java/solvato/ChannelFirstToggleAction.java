package solvato;

final class ChannelFirstToggleAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	ChannelFirstToggleAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		BaseToggle firstToggle = null;
		if (deckID == 1) {
			firstToggle = AppContext.getInstance().leftDeckControls.getFirstToggle();
		}
		else {
			firstToggle = AppContext.getInstance().rightDeckControls.getFirstToggle();
		}
		if (firstToggle != null && velocity > mainWindow.jogwheelCenter) {
			firstToggle.setSelected(!firstToggle.isSelected());
		}
	}
}
