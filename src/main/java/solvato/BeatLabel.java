/*
 * Paints the label as a solid rectangle: the foreground colour while enabled, the background
 * colour while disabled.
 */
package solvato;

import java.awt.Graphics;

import javax.swing.JLabel;

final class BeatLabel extends JLabel {
	
	BeatLabel(MiddleConsolePanel middleConsole) {

	}

	protected final void paintComponent(Graphics g) {
		if (this.isEnabled()){
			g.setColor(getForeground());
		} else {
			g.setColor(getBackground());
		}
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
