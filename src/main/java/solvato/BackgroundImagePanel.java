/*
 * Paints a white background and, when an image was given, draws it unscaled at the top-left
 * corner; the dialog argument is not kept.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

final class BackgroundImagePanel extends JPanel {
	private Image image;
	BackgroundImagePanel(ActivationDialog dialog, Image image) {
		super();
		this.image = image;
	}

    @Override
    public final void paintComponent(final Graphics g) {
        g.setColor(SkinManager.white);
   		g.fillRect(0, 0, this.getWidth(), this.getHeight());
    	
        if (image != null) {
       		g.drawImage(image, 0, 0, null);
        }
    }

}
