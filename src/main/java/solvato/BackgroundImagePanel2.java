/*
 * Panel that fills itself with the steelBlue skin colour and then draws one image, unscaled, at
 * its top-left corner.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

final class BackgroundImagePanel2 extends JPanel
{
    private Image image;

    
    
    BackgroundImagePanel2(DemoDialog pWrapper, Image pImg)
    {
        super();
        image = pImg;
    }

    @Override
    public final void paintComponent(Graphics g)
    {
        // A null image leaves the panel unpainted, fill included.
        if (image != null)
        {
        	g.setColor(SkinManager.steelBlue);
        	g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(image, 0, 0, null); 
        }
    }
}
