/*
 * Flips the selected state of the ToolSwitchPanel singleton's menu button when a stroke's second
 * data byte is above the jog-wheel center. Lower values leave it as it is.
 */
package solvato;

final class ViewToggleAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	ViewToggleAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		if (velocity > mainWindow.jogwheelCenter) {
			ToolSwitchPanel.getInstance().getMenuButton().setSelected(!ToolSwitchPanel.getInstance().getMenuButton().isSelected());
		}
	}

}
