package solvato;

final class FlangerOnOffAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	FlangerOnOffAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		PlayerItemBase secondToggle = null;
		if (deckID == 1) {
			secondToggle = AppContext.getInstance().leftSection.getFlangerToggle();
		}
		else {
			secondToggle = AppContext.getInstance().rightSection.getFlangerToggle();
		}
		if (secondToggle != null && velocity > mainWindow.jogwheelCenter) {
			secondToggle.setSelected(!secondToggle.isSelected());
		}
	}
}
