/*
 * Progress bar delegate that paints skin images instead of the standard bar. installDefaults loads
 * the four images from the public URLs and blocks until they are loaded, so the URLs must be set
 * before the UI is installed. setLevels turns two 0..1 fractions into widths of silence regions at
 * the left and right ends. Two off-screen buffers are composed from those widths, one for the
 * inactive look and one for the active look. In the horizontal case, paintDeterminate draws the
 * inactive buffer and then draws the active buffer clipped to the filled width.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 *
 * This UI delegate takes the background images and paints them simulating
 * the various levels of the progressbar. Basically we remove the portion of
 * the image depending on the <code>value</code> of the progressbar.
 *
 */

public final class ImageProgressBarUI extends BasicProgressBarUI
{	
	private Logger logger;	
	/**
	 * These URLs are read only in installDefaults, so changing them later has no effect until the
	 * UI is installed again.
	 */
	public URL barInactiveUrl;
	public URL barActiveUrl;
	public URL silenceActiveUrl;
	public URL silenceInactiveUrl;


	// Images used in the background
	private ImageIcon barInactiveIcon;
	private ImageIcon barActiveIcon;
	private ImageIcon silenceActiveIcon;
	private ImageIcon silenceInactiveIcon;


	// If the LEVEL is being shown
	private boolean showLevel = true;

	// Width of the progressbar
	private int lastWidth = -1;

	// Background buffers
	private BufferedImage activeBuffer;
	private BufferedImage inactiveBuffer;


	// Values used to paint the backgrounds
	private int leftCap;
	/**
	 * Width in pixels of the right silence region, measured inward from the right edge; leftCap is
	 * the width measured from the left edge.
	 */
	private int rightCap;


	public ImageProgressBarUI()
	{
		super();
		logger = Logger.getLogger(getClass().getName());
	}

	//      Values from 0 .. 1
	public final void setLevels(double inLeft, double inRight)
	{
		// Capture the values
		leftCap = (int) ((double) progressBar.getWidth() * inLeft);

		// Example with a width of 200, inLeft 0.1 and inRight 0.75: leftCap = 20, tempRight = 150
		// and rightCap = 50, so silence covers x 0..20 and 150..200.
		int tempRight = (int) ((double) progressBar.getWidth() * inRight);

		rightCap = progressBar.getWidth() - tempRight;

		// Both buffers are rebuilt right away so the next paint shows the new regions.
		buildInactiveImage();

		buildActiveImage();
	}


	@Override
	protected final void installDefaults()
	{
		super.installDefaults();

		logger.finer("Loading Images...");

		// Each image gets its own tracker id, 0 to 3; waitForAll blocks until all of them finish,
		// and an interrupt is only logged before loading goes on.
		MediaTracker mt = new MediaTracker(progressBar);

		logger.finer("Loading bar image inactive from " + barInactiveUrl);
		barInactiveIcon = new ImageIcon(barInactiveUrl);
		mt.addImage(barInactiveIcon.getImage(), 0);

		logger.finer("Loading bar image active from " + barActiveUrl);
		barActiveIcon = new ImageIcon(barActiveUrl);
		mt.addImage(barActiveIcon.getImage(), 1);

		logger.finer("Loading silence active image from " + silenceActiveUrl);
		silenceActiveIcon = new ImageIcon(silenceActiveUrl);
		mt.addImage(silenceActiveIcon.getImage(), 2);

		logger.finer("Loading silence inactive image from " + silenceInactiveUrl);
		silenceInactiveIcon = new ImageIcon(silenceInactiveUrl);
		mt.addImage(silenceInactiveIcon.getImage(), 3);

		try
		{
			mt.waitForAll();
		}
		catch (InterruptedException ie)
		{
			logger.log(Level.WARNING, "", ie);
		}

		progressBar.setBorderPainted(false);


		barActiveIcon.getIconWidth();
	}


	@Override
	protected final int getCellLength()
	{
		// Together with the spacing below, this gives the base class one-pixel cells with
		// one-pixel gaps.
		return 1;
	}


	@Override
	protected final int getCellSpacing()
	{
		return 1;
	}


	@Override
	public final void paintDeterminate(Graphics g, JComponent c)
	{

		int n = progressBar.getValue();

		// Percent filled relative to the range size, for example a value of 50 on 0..200 gives
		// 5000 / 200 = 25.0.
		double f =
			(n * 100.0) / (progressBar.getMaximum() - progressBar.getMinimum());


		// The base painting comes first and the images are drawn over it.
		super.paintDeterminate(g, c);

		Graphics2D g2 = (Graphics2D) g;

		// The buffers match the bar's width, so they are rebuilt whenever it changes; the initial
		// lastWidth of -1 forces a build on the first paint.
		if (progressBar.getWidth() != lastWidth)
		{
			buildInactiveImage();
			buildActiveImage();

			lastWidth = progressBar.getWidth();
		}
		
		int amountFull; 
		// A vertical bar only gets a clip to its filled bottom portion; no buffer images are
		// drawn.
		if (progressBar.getOrientation() ==  JProgressBar.VERTICAL)
		{
			amountFull = (int) (f * progressBar.getHeight() / 100);
			g.clipRect(0, progressBar.getHeight() - amountFull, progressBar.getWidth(), amountFull);
			return;
		}

		// Example: 25.0 percent of a 200-pixel width gives amountFull = 50.
		amountFull = (int) (f * progressBar.getWidth() / 100);

		
		if (showLevel)
		{
			// The inactive image covers the whole bar, and the clip that follows limits the active
			// image to the filled part.
			g2.drawImage(inactiveBuffer, 0, 0, progressBar);

			g.clipRect(0, 0, amountFull, c.getHeight());

			g2.drawImage(activeBuffer, 0, 0, progressBar);
		}
		else
		{
			// With the level hidden, the clip keeps the unfilled width instead, for example 200 -
			// 50 = 150 pixels.
			int realFull = c.getWidth() - amountFull;

			g.clipRect(0, 0, realFull, c.getHeight());
		}


	}


	private void buildActiveImage()
	{
		BufferedImage buffer =
			new BufferedImage(progressBar.getWidth(), progressBar.getHeight(), BufferedImage.TYPE_INT_ARGB);

		Graphics2D g2 = (Graphics2D) buffer.getGraphics();

		g2.drawImage(barActiveIcon.getImage(), 0, 0, progressBar.getWidth(),
			progressBar.getHeight(), progressBar);

		// Silence images are drawn after the full bar image so they cover both ends: the right one
		// starts at width - rightCap and the left one spans 0..leftCap.
		g2.drawImage(silenceActiveIcon.getImage(), progressBar.getWidth() - rightCap, 0,
			rightCap, progressBar.getHeight(), progressBar);

		g2.drawImage(silenceActiveIcon.getImage(), 0, 0, leftCap,
			progressBar.getHeight(), progressBar);

		// The graphics context is released once the buffer is complete; the finished image
		// replaces the old buffer only after that.
		g2.dispose();

		buffer.flush();

		activeBuffer = buffer;
	}


	private void buildInactiveImage()
	{
		BufferedImage buffer = new BufferedImage(progressBar.getWidth(),
				progressBar.getHeight(), BufferedImage.TYPE_INT_ARGB);


		Graphics2D g2 = (Graphics2D) buffer.getGraphics();

		g2.drawImage(barInactiveIcon.getImage(), 0, 0, progressBar.getWidth(),
			progressBar.getHeight(), progressBar);

		g2.drawImage(silenceInactiveIcon.getImage(),
			progressBar.getWidth() - rightCap, 0, rightCap,
			progressBar.getHeight(), progressBar);

		g2.drawImage(silenceInactiveIcon.getImage(), 0, 0, leftCap, progressBar.getHeight(),
			progressBar);

		g2.dispose();

		buffer.flush();

		inactiveBuffer = buffer;
	}


	@Override
	public final void paintIndeterminate(Graphics g, JComponent c)
	{
		// In indeterminate mode the inactive bar image is drawn at its natural size at the origin.
		super.paintIndeterminate(g, c);
		barInactiveIcon.paintIcon(c, g, 0, 0);
	}
}
