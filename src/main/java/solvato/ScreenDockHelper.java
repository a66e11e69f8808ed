/*
 * Builds a system-tray icon with a popup menu loaded from the tray menu resource, and while tray
 * mode is on keeps the icon's caption showing the current track. setTrayMode(true) registers for
 * player-state events, sets the caption from the idle player, adds the icon and hides the main
 * window. setTrayMode(false) unregisters and shows the main window, while the icon is removed by
 * the menu listener.
 */
package solvato;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import org.jdesktop.jdic.tray.SystemTray;
import org.jdesktop.jdic.tray.TrayIcon;

public final class ScreenDockHelper implements PlayerStateListener {

	/**
	 * Package-visible, with systemTray, so the menu listener can take the icon out of the tray.
	 */
	TrayIcon trayIcon = null;
	SystemTray systemTray = null;

	public ScreenDockHelper() {
		systemTray = SystemTray.getDefaultSystemTray();
		URL iconURL = this.getClass().getResource("/res/pics/icon_frame.gif");
		ImageIcon icon = new ImageIcon(iconURL);

		PreferencePopupMenu menu = new PreferencePopupMenu();
		TrayMenuListener l = new TrayMenuListener(this);

		PanelFactory.getInstance().loadMenu("tray,menu", menu, l);

		// Appends each menu item's shortcut in parentheses, so an item "Play" with shortcut
		// "Space" becomes "Play (Space)"; an empty shortcut text leaves the label unchanged.
		Component[] components = menu.getComponents();
		for (Component c : components) {
			if (c instanceof JMenuItem) {
				String beanName = c.getName();
				String shortcut = ShortcutManager.getInstance().getShortcutText(beanName);
				if (!shortcut.equals("")) {
					String text = ((JMenuItem) c).getText();
					shortcut = " (".concat(shortcut).concat(")");
					((JMenuItem) c).setText(text.concat(shortcut));
				}
			}
		}

		trayIcon = new TrayIcon(icon, "MixDeck", menu);
		trayIcon.setToolTip("Click on the icon to show MixDeck");
		trayIcon.setIconAutoSize(true);
		trayIcon.addActionListener(new TrayRemoveListener(this));
	}

	public final void setTrayMode(boolean b) {
		if (b) {
			PlayerStateNotifier.getInstance().addListener(this);
			// Sends an event with id 1, the only id playerStateChanged handles, so the caption is
			// set at once instead of waiting for the next player event.
			playerStateChanged(new PlayerEvent(DualSoundPlayerPanel.getInstance().getIdlePlayer(), 1));
			systemTray.addTrayIcon(trayIcon);
			MainWindow.getInstance().setVisible(false);
		} else {
			PlayerStateNotifier.getInstance().removeListener(this);
			MainWindow.getInstance().setVisible(true);
		}
	}

	/**
	 * With no current track the caption falls back to the bare name; otherwise it joins artist,
	 * title and formatted length after it.
	 */
	public final void playerStateChanged(PlayerEvent event) {
		if (event.eventId == 1) {
		    Track s = event.player.currentTrack;
			if (s == null) {
				trayIcon.setCaption("MixDeck");
				return;
			}

			trayIcon.setCaption("MixDeck - " + s.getArtist() + " - " + s.getTitle() + " ("
			        + s.getFormattedLength() + ")");
		}
	}

}
