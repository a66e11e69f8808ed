package solvato;

final class CutoffOnOffAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	CutoffOnOffAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		PlayerItemBase firstToggle = null;
		if (deckID == 1) {
			firstToggle = AppContext.getInstance().leftSection.getCutoffToggle();
		}
		else {
			firstToggle = AppContext.getInstance().rightSection.getCutoffToggle();
		}
		if (firstToggle != null && velocity > mainWindow.jogwheelCenter) {
			firstToggle.setSelected(!firstToggle.isSelected());
		}
	}
}
