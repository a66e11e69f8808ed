package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Panel UI that paints a skin background image and sizes the panel to it.
 * In skinning debug mode the panel is additionally filled with a random color.
 */
public final class BackgroundPanelUI extends BasicPanelUI {

	/**
	 * Only the random debug color is fixed per instance; the debug-mode flag itself is re-read
	 * from preferences on every paint.
	 */
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	public ImageIcon background;
	
	/** Location of the background image. */
	public URL backgroundUrl;

	private boolean skinDebug = false;
	
	private Color debugColor;
	
	private SystemPreferences preferences = SystemPreferences.getInstance();
	
	public BackgroundPanelUI() {
		super();
		// The debug color is picked once per instance, so each panel keeps the same fill on every
		// repaint.
		if (preferences.isSkinningDebugMode()) {
			// one shot computation of random color
			int r = (int) (Math.random() * 1000 % 255);
			int g = (int) (Math.random() * 1000 % 255);
			int b = (int) (Math.random() * 1000 % 255);
			debugColor = new Color(r,g,b);		
		}
	}
	
	@Override
	protected void installDefaults(JPanel p) {
		super.installDefaults(p);
		logger.info("Loading Images...");
		// The panel is sized from the icon dimensions below, so the image has to finish loading
		// first.
		MediaTracker mt = new MediaTracker(p);

		// backgroundUrl must be assigned before this UI is installed on a panel, because it is
		// read here.
		logger.fine("Loading Panel Background from " + backgroundUrl);
		background = new ImageIcon(backgroundUrl);
		mt.addImage(background.getImage(), 0);

		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "Failed loading pics. bgPath=" + backgroundUrl + " - bgPathOn=" + null, e);
		}
		
        if (background == null) {
            logger.warning("UMPanelUI.bg is null! No skin loaded?");
            return;
        }        
        
		// set JPanel dimensions according to the background size
		p.setSize(background.getIconWidth(), background.getIconHeight());
		// Preferred, minimum and maximum sizes are all pinned to the image so layout managers
		// cannot stretch or shrink the panel.
		p.setPreferredSize(p.getSize());
		p.setMinimumSize(p.getSize());
		p.setMaximumSize(p.getSize());
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g,c);
		Graphics2D g2d = (Graphics2D)g;
        if (background != null) {
            g2d.drawImage(background.getImage(), 0, 0, c);
        }
		// The debug fill is drawn after the image and covers the whole component, hiding the
		// background.
		if (preferences.isSkinningDebugMode()) {
			g2d.setColor(debugColor);
			g2d.fillRect(0, 0, c.getWidth(), c.getHeight());
		}
    }
}
