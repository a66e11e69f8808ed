package solvato;

import javax.swing.JCheckBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Deselects the menu button of the tool switch panel when the main menu closes.
 */
final class MainMenuPopupMenuListener implements PopupMenuListener {
	private JCheckBox menuButton;

	MainMenuPopupMenuListener(MainMenu menu, JCheckBox menuButton) {
		this.menuButton = menuButton;
	}

	public final void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		// nothing to do
	}

	public final void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
		menuButton.setSelected(false);
	}

	public final void popupMenuCanceled(PopupMenuEvent event) {
		menuButton.setSelected(false);
	}
}
