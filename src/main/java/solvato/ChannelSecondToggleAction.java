package solvato;

final class ChannelSecondToggleAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	ChannelSecondToggleAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		BaseToggle secondToggle = null;
		if (deckID == 1) {
			secondToggle = AppContext.getInstance().leftDeckControls.getSecondToggle();
		}
		else {
			secondToggle = AppContext.getInstance().rightDeckControls.getSecondToggle();
		}
		if (secondToggle != null && velocity > mainWindow.jogwheelCenter) {
			secondToggle.setSelected(!secondToggle.isSelected());
		}
	}
}
