/*
 * Panel that, when it has an image, fills its whole area with SkinManager.steelBlue and then draws
 * the image unscaled at the top-left corner.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

final class BackgroundPanel3 extends JPanel
{

    private Image image;

    BackgroundPanel3(SetupDialog setupDialog, Image image) {
        super();
        this.image = image;
    }

    @Override
    public final void paintComponent(Graphics g) 
    {
        super.paintComponent(g);
        // With a null image only the default panel painting runs, and no fill is drawn.
        if (image != null) 
        {
            g.setColor(SkinManager.steelBlue);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(image, 0, 0, null);
        }
    }
}
