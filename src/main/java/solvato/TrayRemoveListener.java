package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to clicks on the tray icon: removes the icon and shows the main window again.
 */
final class TrayRemoveListener implements ActionListener {

	private ScreenDockHelper owner;

	TrayRemoveListener(ScreenDockHelper owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.systemTray.removeTrayIcon(owner.trayIcon);
		owner.setTrayMode(false);
		MainWindow.getInstance().toFront();
	}

}
