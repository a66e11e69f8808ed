/*
 * Lockable layer decorator that, while locked, dims the wrapped component and draws an animated
 * ring of busy dots over it. Locking starts a Swing timer and unlocking stops it. Each timer tick
 * starts a FrameAdvancer, which steps the package-private frame counter, sets the matching frame
 * on busyPainter and marks the layer dirty so it is painted again.
 */
package solvato;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.BusyPainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;

/**
 *
 * This is a general <code>LayerUI</code> that can be used by other
 * code as a decorator.
 *
 *
 */

public final class BusyLayerUI extends LockableUI implements ActionListener
{
	/**
	 * Current animation frame, read and written by FrameAdvancer; it cycles through 0 to 7.
	 */
	int frame;
	BusyPainter busyPainter;
	public RectanglePainter backgroundPainter;
	private AlphaPainter overlayPainter;
	private Timer animationTimer;
	private AbstractLayerUI delegate = null;



	public BusyLayerUI()
	{
		this.backgroundPainter = new RectanglePainter();
		this.backgroundPainter.setFillPaint(Color.black);

		this.overlayPainter = new AlphaPainter();
		// The black rectangle is painted only through the alpha painter, so it appears at 50%
		// opacity.
		this.overlayPainter.setPainters(new Painter[] { backgroundPainter });

		// alpha for the background
		this.overlayPainter.setAlpha(0.5f);

		this.busyPainter = new BusyDotPainter(this);
		this.busyPainter.setAntialiasing(true);

		this.busyPainter.setTrailLength(3);

		// Dots 14 pixels across travel along a 50-pixel circle.
		this.busyPainter.setPointShape(new java.awt.geom.Ellipse2D.Double(0, 0, 14, 14));
		this.busyPainter.setTrajectory(new java.awt.geom.Ellipse2D.Double(0, 0, 50, 50));
		// 67 ms between ticks gives about 15 frames per second (1000 / 67 ≈ 14.9); the timer runs
		// only while locked.
		this.animationTimer = new Timer(67, this);
	}


	public final void actionPerformed(ActionEvent e)
	{
		// Change the frame of the animation
		Thread t = new Thread(new FrameAdvancer(this));
		t.start();
	}

	@Override
	protected final void paintLayer(Graphics2D g2, JXLayer layer)
	{
		super.paintLayer(g2, layer);
		// Overlay and dots are drawn only while locked, on top of the normally painted layer.
		if (isLocked())
		{
			this.overlayPainter.paint(g2, layer, layer.getWidth(), layer.getHeight());
			this.busyPainter.paint(g2, layer, layer.getWidth(), layer.getHeight());
		}
	}


	@Override
	public final void setLocked(boolean isLocked)
	{
		super.setLocked(isLocked);
		if (isLocked)
		{
			this.animationTimer.start();
		}
		else
		{
			this.animationTimer.stop();
		}
	}


	// Lets the frame advancer request a repaint of the layer
	void markDirty()
	{
		setDirty(true);
	}
}
