/*
 * Stand-in for JDIC's org.jdesktop.jdic.tray.TrayIcon (JDIC is not served by any registry):
 * the members the program calls, handed on to java.awt.TrayIcon; the Swing popup menu is shown
 * on the icon's popup trigger.
 */
package org.jdesktop.jdic.tray;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

/**
 * An icon with a caption, a tooltip and a popup menu in the system tray.
 */
public class TrayIcon {

	private final Icon icon;
	private final JPopupMenu popupMenu;
	private final List<ActionListener> actionListeners = new ArrayList<ActionListener>();
	private String caption;
	private String toolTip;
	private boolean iconAutoSize;
	private java.awt.TrayIcon awtTrayIcon;

	public TrayIcon(Icon icon, String caption, JPopupMenu popupMenu) {
		this.icon = icon;
		this.caption = caption;
		this.popupMenu = popupMenu;
	}

	/**
	 * Sets the caption; the AWT tray has no caption line, so it leads the tooltip text.
	 */
	public synchronized void setCaption(String caption) {
		this.caption = caption;
		updateToolTip();
	}

	public synchronized void setToolTip(String toolTip) {
		this.toolTip = toolTip;
		updateToolTip();
	}

	public synchronized void setIconAutoSize(boolean autoSize) {
		this.iconAutoSize = autoSize;
		if (awtTrayIcon != null) {
			awtTrayIcon.setImageAutoSize(autoSize);
		}
	}

	/**
	 * Adds a listener told when the icon is activated.
	 */
	public synchronized void addActionListener(ActionListener listener) {
		actionListeners.add(listener);
		if (awtTrayIcon != null) {
			awtTrayIcon.addActionListener(listener);
		}
	}

	synchronized boolean hasAwtTrayIcon() {
		return awtTrayIcon != null;
	}

	/**
	 * The AWT tray icon, made on first use (java.awt.TrayIcon can only be made where a tray exists).
	 */
	synchronized java.awt.TrayIcon getAwtTrayIcon() {
		if (awtTrayIcon == null) {
			awtTrayIcon = new java.awt.TrayIcon(toImage(icon));
			awtTrayIcon.setImageAutoSize(iconAutoSize);
			for (ActionListener listener : actionListeners) {
				awtTrayIcon.addActionListener(listener);
			}
			if (popupMenu != null) {
				awtTrayIcon.addMouseListener(new PopupTrigger());
			}
			updateToolTip();
		}
		return awtTrayIcon;
	}

	private static Image toImage(Icon icon) {
		if (icon instanceof ImageIcon) {
			return ((ImageIcon) icon).getImage();
		}
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	private void updateToolTip() {
		if (awtTrayIcon == null) {
			return;
		}
		String text = caption;
		if (toolTip != null) {
			text = text == null ? toolTip : text + "\n" + toolTip;
		}
		awtTrayIcon.setToolTip(text);
	}

	/** Shows the Swing popup menu at the mouse (tray mouse events carry screen coordinates). */
	private final class PopupTrigger extends MouseAdapter {

		public void mousePressed(MouseEvent e) {
			showPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			showPopup(e);
		}

		private void showPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popupMenu.setLocation(e.getX(), e.getY());
				popupMenu.setInvoker(popupMenu);
				popupMenu.setVisible(true);
			}
		}
	}
}
