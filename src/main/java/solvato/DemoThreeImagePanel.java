/*
 * Paints a fixed picture at its natural size in the top-left corner over a steel-blue fill; when
 * the image is null, nothing at all is painted.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

final class DemoThreeImagePanel extends JPanel {
	/*
	 * data containers
	 */
	private Image image;

	/*
	 * constructor
	 */
	DemoThreeImagePanel(DemoThreeDialog dialog, Image image) {
		// initialize
		super();
		
		// store image
		this.image = image;
	}
	
	@Override
	public final void paintComponent(Graphics g) {
		// fill background
		if (image != null) {
			g.setColor(SkinManager.steelBlue);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			// A null observer means no repaint follows later image data; createImagePanel waits on
			// a MediaTracker first, so the image is complete by then.
			g.drawImage(image, 0, 0, null);
		}
	}
}
