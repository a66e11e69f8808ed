/*
 * Handles tray menu commands by their action command: quit, show, switch to mini mode and next
 * track; any other command is ignored.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrayMenuListener implements ActionListener {

	private ScreenDockHelper owner;

	TrayMenuListener(ScreenDockHelper owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		String beanName = e.getActionCommand();
		if ("quit".equals(beanName)) {
			// The icon is removed only when the main window agrees to quit, so a cancelled quit
			// leaves it in the tray.
			if (MainWindow.getInstance().requestQuit(false)) {
				owner.systemTray.removeTrayIcon(owner.trayIcon);
			}
		} else if ("show_solvato".equals(beanName)) {
			// Leaves tray mode by hand: the icon is removed, and the main window is shown and
			// brought to the front.
			owner.systemTray.removeTrayIcon(owner.trayIcon);
			MainWindow.getInstance().setVisible(true);
			MainWindow.getInstance().toFront();
		} else if ("switch_to_minimode".equals(beanName)) {
			// The result is unused, and showStartupDialog is then called statically.
			MainWindow.getInstance();
			MainWindow.showStartupDialog();
			owner.systemTray.removeTrayIcon(owner.trayIcon);
		} else if ("next_track".equals(beanName)) {
			AutoMixController.getInstance().updateDecks(true);
		}
	}

}
