/*
 * Opens the tree's group popup above the panel's menu button. The y offset is minus the popup's
 * preferred height, so the menu's bottom edge meets the button's top.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuButtonListener implements ActionListener {

	private FileArchivePanel panel;

	MenuButtonListener(FileArchivePanel _panel) {
		super();
		this.panel = _panel;
	}
	
	public final void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("b_menu")) {
			panel.tree.showPopup(panel.menuButton, 0, -panel.tree.getPopupMenu().getPreferredSize().height);
		}
	}
}
