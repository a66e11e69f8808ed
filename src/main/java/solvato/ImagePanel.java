/*
 * Side panel that fills itself with steel blue and draws the image at its top-left corner. With a
 * null image it paints nothing at all.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

final class ImagePanel extends JPanel {
	private Image image;

	ImagePanel(ActivationDialog2 dialog, Image image) {
		super();
		this.image = image;
	}

	public final void paintComponent(Graphics g) {
		if (image != null) {
			g.setColor(SkinManager.steelBlue);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.drawImage(image, 0, 0, null);
		}
	}
}
