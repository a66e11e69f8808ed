/*
 * Gives a Swing scroll bar a skinned look by painting its track and thumb from images. The images
 * come from the three public URL fields, which are read in installDefaults, so they must be set
 * before the UI is installed. The thumb is held to its image's size, and hovered picks the
 * highlighted thumb image. The track listener is built with a reference to this UI and can reach
 * it through the package-private accessors and flags.
 */
package solvato;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Custom implementation of the ScrollBar UI which uses skinFile's painted artwork.
 *
 */
public final class SkinScrollBarUI2 extends BasicScrollBarUI {

    boolean hovered = false;
    boolean dragging = false;
    private ImageIcon thumbIcon;
    private ImageIcon thumbOnIcon;
    private ImageIcon trackIcon;
    private Logger logger;
    public URL trackUrl;
    public URL thumbUrl;
    public URL thumbOnUrl;

    public SkinScrollBarUI2() {
        logger = Logger.getLogger(this.getClass().getName());
    }

    @Override
    protected final void installDefaults() {
        super.installDefaults();

        logger.info("Loading Images...");

        logger.info("Loading BarSearch Track background from " + trackUrl);
        trackIcon = new ImageIcon(trackUrl);

        logger.info("Loading BarSearch Thumb from " + thumbUrl);
        thumbIcon = new ImageIcon(thumbUrl);

        logger.info("Loading BarSearch Thumb On from " + thumbOnUrl);
        thumbOnIcon = new ImageIcon(thumbOnUrl);

        // The track rectangle starts at the track image's own size.
        trackRect.height = trackIcon.getIconHeight();
        trackRect.width = trackIcon.getIconWidth();

        // Adjust the thumb size to be the associated image

        thumbRect = new Rectangle(thumbIcon.getIconWidth(), thumbIcon.getIconHeight());
        maximumThumbSize = new Dimension(thumbRect.width, thumbRect.height);
        // Minimum and maximum thumb size are the same, so the layout keeps the thumb at the image
        // size whatever the visible extent.
        minimumThumbSize = maximumThumbSize;
    }

    /**
     * The track listener of this UI, for the hover listener to extend.
     */
    class ThumbTrackListener extends TrackListener {
    }

    final JScrollBar getScrollbar() {
        return scrollbar;
    }

    final Rectangle getThumbRect() {
        return thumbRect;
    }

    @Override
    protected final BasicScrollBarUI.TrackListener createTrackListener() {
        return new SkinScrollBarListener(this);
    }

    @Override
    protected final void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
        // A disabled bar shows only the track.
        if (!c.isEnabled()) {
            return;
        }
        ImageIcon icon = thumbIcon;
        if (hovered) {
            icon = thumbOnIcon;
        }
        // Painting at 0,0 after translating puts the image at the thumb's origin.
        g.translate(thumbBounds.x, thumbBounds.y);
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            icon.paintIcon(scrollbar, g, 0, 0);
        } else {
            // horiz scroll bar
            icon.paintIcon(scrollbar, g, 0, 0);
        }
        // Undoing the translation leaves the shared Graphics as it was for later painting.
        g.translate(-thumbBounds.x, -thumbBounds.y);
    }

    @Override
    protected final void paintTrack(Graphics g, JComponent c, Rectangle bounds) {
        // The image is drawn once at the bounds origin, not stretched or tiled.
        trackIcon.paintIcon(c, g, bounds.x, bounds.y);
        return;
    }
}
