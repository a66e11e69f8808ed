package solvato;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import javax.swing.Timer;

import org.jdesktop.swingx.JXPanel;

/**
 * A panel that animates a series of images contained in a horizontal strip.
 */
public final class AnimatedImagePanel extends JXPanel {
	public BufferedImage frameImage;

	public Logger logger = Logger.getLogger(getClass().getName());
	public int selectedIndex = -1;
	public Timer animationTimer;
	public int currentFrame;

	/**
	 * These defaults stay in use until setImage loads a strip.
	 */
	private int frameWidth = 56;
	public int frameCount = 24;
	public int frameHeight = 56;
	private int frameDelayMs = 15;

	public AnimatedImagePanel() {
		setOpaque(false);

		// The timer is only created here and is not started. Each tick advances one frame, about
		// every 15 ms.
		animationTimer = new Timer(frameDelayMs, new AnimationTimerListener(this));
	}

	/**
	 * Loads the strip of the given number of equally wide frames and sizes the
	 * panel to one frame.
	 */
	public final void setImage(URL stripUrl, int frames) {
		try {
			frameImage = ImageIO.read(stripUrl);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			// On a read failure the earlier image and frame sizes are kept.
			return;
		}
		// frames must be positive, or the integer division below fails. Example: a 1344 px wide
		// strip with 24 frames gives 56 px per frame, and any remainder pixels are dropped.
		frameCount = frames;
		frameWidth = frameImage.getWidth() / frames;
		frameHeight = frameImage.getHeight();
		setSize(frameWidth, frameHeight);
	}

	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;        // cast to get 2D drawing methods

		super.paintComponent(g);

		if (frameImage != null) {
			// Shifts the strip left so only the current frame lies inside the one-frame panel.
			// Frame 3 at 56 px draws at x = -168.
			int xBack = -(currentFrame * frameWidth);
			g2d.drawImage(frameImage, xBack, 0, null);
		}
	}
}
