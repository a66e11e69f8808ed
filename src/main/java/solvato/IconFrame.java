package solvato;

import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JFrame;

public class IconFrame extends JFrame
{
  
    public IconFrame () {
        init();
    }

    public IconFrame (String title) {
        super (title);
        
        init();
    }

    public IconFrame (GraphicsConfiguration gc) {
        super (gc);
        
        init();
    }

    public IconFrame (String title, GraphicsConfiguration gc) {
        super (title, gc);
        
        init();
    }
   
    /**
     * Every constructor calls this after super, so each frame gets the icon.
     */
    private void init () {
        // The leading slash makes the path absolute on the classpath. If the image is missing, the
        // frame keeps its default icon.
        URL url = getClass().getResource("/res/pics/icon_frame.gif");
        if (url != null) {
            Toolkit kit = getToolkit();
            Image img = kit.createImage(url);
            setIconImage(img);
        }
    }
    
    
    /**
	 * Packs the window keeping the current width.
	 * Applicable for windows which don't need to be resized horizontally.
	 */
	public void packHeight()
    {

        // save the current width before packing
        final int width = getWidth(); 
        
        // pack window - neccessary for it to calculate its height
        // but with this, we lose width
        pack();
        
        // restore the width
        setSize(width, getHeight());
    }
    
}
