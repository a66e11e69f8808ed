/*
 * Draws a JSlider entirely from pictures: a track image, a hover track image, an optional "on"
 * overlay for the filled part of the track, and normal and hover thumb images. installUI reads
 * thumbMode and trackMode, which must be non-null by then. "images" loads each picture from the
 * URL given to its setter. "paint" for the track creates blank buffers sized to the slider and has
 * the subclass's renderTrack draw into them. The image sizes then fix the slider's size and feed
 * the thumbRect, trackRect and contentRect overrides, so BasicSliderUI's value-to-pixel mapping
 * lines up with the pictures. The hovered flag, set by ImageTrackListener, picks which track and
 * thumb picture each paint uses.
 */
package solvato;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Renders a slider with custom images provided by an receiving resource
 *
 */
public abstract class ImageSliderUI extends BasicSliderUI {
    /**
     * Chooses the clipping rule for the track-on overlay in paintTrack. 1 forces the centre-out
     * fill even for a non-negative range and measures the value from half the maximum. Any other
     * value uses the default rule.
     */
    private int mode = 0;

    /**
     * @param i a mode
     */
    public final void setMode(final int i) {
        this.mode = i;
    }

    /**
     * @param slider JSlider for this UI
     */
    public ImageSliderUI(final JSlider slider) {
        super(slider);
        // Stores the slider here as well, since BasicSliderUI otherwise sets this field only in
        // installUI.
        this.slider = slider;
        this.logger = Logger.getLogger(getClass().getName());
        // Zero focus insets reserve no focus border around the images; calculateContentRect and
        // installUI set them to zero again.
        this.focusInsets = new Insets(0, 0, 0, 0);
    }

    /**
     * image source
     */
    protected Image trackImage;

    /**
     * image source
     */
    private Image trackOnImage;

    /**
     * image source
     */
    protected Image trackFocusImage;

    /**
     * image source
     */
    protected Image thumbImage;

    /**
     * image source
     */
    private Image thumbFocusImage;

    /**
     * triggered on mouse hover
     */
    protected boolean hovered = false;

    /**
     * draw or load
     */
    public String trackMode;

    /**
     * draw or load
     */
    public String thumbMode;

    /**
     * Picture locations, read only when the matching mode is "images"; trackOnUrl is optional,
     * while the thumb and track URLs and their focus variants are needed in that mode.
     */
    private URL trackUrl;

    private URL trackFocusUrl;

    private URL thumbUrl;

    private URL thumbFocusUrl;

    private URL trackOnUrl;

    /**
     * size of the thumb image
     */
    protected Rectangle thumbSize = new Rectangle(0, 0, 0, 0);

    /**
     * passed through rendering hints
     */
    protected RenderingHints renderingHints;

    /**
     * background color
     */
    protected Color backgroundColor = Color.white;

    /**
     * line color
     */
    protected Color lineColor = SkinManager.cream;

    private Logger logger;

    /**
     * @param resourceLocation image source
     */
    public final void setThumbFocusUrl(final URL resourceLocation) {
        this.thumbFocusUrl = resourceLocation;
    }

    /**
     * @param resourceLocation image source
     */
    public final void setThumbUrl(final URL resourceLocation) {
        this.thumbUrl = resourceLocation;
    }

    /**
     * @param resourceLocation image source
     */
    public final void setTrackFocusUrl(final URL resourceLocation) {
        this.trackFocusUrl = resourceLocation;
    }

    /**
     * @param resourceLocation image source
     */
    public final void setTrackUrl(final URL resourceLocation) {
        this.trackUrl = resourceLocation;
    }

    /**
     * @see BasicSliderUI#installUI(JComponent)
     * @param c Slider instance
     */
    @Override
    public void installUI(final JComponent c) {
        // Reset before super.installUI, which lays out the slider using focusInsets.
        this.focusInsets = new Insets(0, 0, 0, 0);
        super.installUI(c);
        // Shared hints from SkinManager, applied later by renderTrack implementations such as
        // TickSliderUI.
        this.renderingHints = SkinManager.getInstance().renderingHints;

        final int maxValue = this.slider.getMaximum();
        final int minValue = this.slider.getMinimum();

        this.logger.info("Loading Images...");

        // ImageIcon waits until the picture has loaded, so the widths and heights read further
        // down are known.
        if (this.thumbMode.equals("images")) {
            this.thumbImage = new ImageIcon(this.thumbUrl).getImage();
            this.logger.info("PitchThumb image loaded: " + this.thumbImage);
            this.thumbFocusImage = new ImageIcon(this.thumbFocusUrl).getImage();
            this.logger.info("PitchThumbFocus image loaded: "
                    + this.thumbFocusImage);
        } else if (this.thumbMode.equals("paint")) {

        }

        // In images mode the track picture decides the slider's size; the on-overlay is loaded
        // only if its URL was set, and paintTrack skips it while it is null.
        if (this.trackMode.equals("images")) {
            this.trackImage = new ImageIcon(this.trackUrl).getImage();
            this.logger.info("pitchTrack image loaded: " + this.trackImage);
            this.trackFocusImage = new ImageIcon(this.trackFocusUrl).getImage();
            this.logger.info("pitchTrackFocus image loaded: "
                    + this.trackFocusImage);
            if (this.trackOnUrl != null) {
                this.trackOnImage = new ImageIcon(this.trackOnUrl).getImage();
                this.logger.info("pitchTrackOn image loaded: "
                        + this.trackOnImage);
            }
            this.slider.setSize(this.trackImage.getWidth(null), this.trackImage
                    .getHeight(null));
        } else if (this.trackMode.equals("paint")) {
            // The buffers take the slider's current size, so the slider must already be sized;
            // each buffer is created before the renderTrack call that draws into it (false for
            // trackImage, true for trackFocusImage).
            this.trackImage = new BufferedImage(this.slider.getWidth(),
                    this.slider.getHeight(), BufferedImage.TYPE_INT_ARGB);
            renderTrack(false);
            this.trackFocusImage = new BufferedImage(this.slider.getWidth(),
                    this.slider.getHeight(), BufferedImage.TYPE_INT_ARGB);
            renderTrack(true);
        }

        // Neither paint-mode branch sets thumbImage, so in that mode it must already hold a
        // picture before this size is read.
        this.thumbSize.width = this.thumbImage.getWidth(null);
        this.thumbSize.height = this.thumbImage.getHeight(null);

        this.thumbRect.width = this.thumbSize.width;
        this.thumbRect.height = this.thumbSize.height;
        // The track is one thumb shorter than the image and starts half a thumb in, so the thumb
        // centre can reach both ends; a 200-high image with a 20-high thumb gives trackRect.height
        // 180 at y 10, so the centre runs from 10 to 190.
        this.trackRect.width = this.trackImage.getWidth(null)
                - this.thumbRect.width;
        this.trackRect.height = this.trackImage.getHeight(null)
                - this.thumbRect.height;
        if (this.slider.getOrientation() == SwingConstants.HORIZONTAL) {
            this.trackRect.x = this.thumbRect.width / 2;
            this.trackRect.y = 0;
        } else {
            this.trackRect.y = this.thumbRect.height / 2;
            this.trackRect.x = 0;
        }
        // Pins the minimum, maximum and preferred sizes to the current size, so layout managers
        // keep the slider at its image size.
        this.slider.setMinimumSize(this.slider.getSize());
        this.slider.setMaximumSize(this.slider.getSize());
        this.slider.setPreferredSize(this.slider.getSize());
    }

    /**
     * @param resourceLocation image source
     */
    public final void setTrackOnUrl(final URL resourceLocation) {
        this.trackOnUrl = resourceLocation;
    }

    /**
     * paints the track image
     * 
     * @param hover if true draw with mouse over design
     */
    public abstract void renderTrack(boolean hover);

    /**
     * Calls paintThumb
     *
     * @see BasicSliderUI#paintFocus(Graphics)
     */
    @Override
    public void paintFocus(final Graphics g) {
        // Redraws the thumb in place of a focus rectangle.
        paintThumb(g);
    }

    /**
     * @see BasicSliderUI#createTrackListener(JSlider)
     * @param arg0 slider
     * @return TrackListener used
     */
    @Override
    protected TrackListener createTrackListener(final JSlider arg0) {
        // ImageTrackListener toggles hovered and handles presses and drags using this UI's thumb
        // rectangle and value mapping.
        return new ImageTrackListener(this);
    }

    /**
     * @see BasicSliderUI#paint(Graphics, JComponent)
     */
    @Override
    public void paint(final Graphics g, final JComponent c) {
        super.paint(g, c);
        // Draws track then thumb after super.paint, whatever super.paint already drew, so the
        // thumb always lands on top of the track.
        paintTrack(g);
        paintThumb(g);
    }

    /**
     * @see BasicSliderUI#paintTrack(Graphics)
     */
    @Override
    public void paintTrack(final Graphics g) {
        final Graphics2D g2d = (Graphics2D) g;

        if (!this.hovered) {
            g.drawImage(this.trackImage, 0, 0, null);
        } else {
            g.drawImage(this.trackFocusImage, 0, 0, null);
        }

        // The overlay is drawn through a clip rectangle sized from the value, so only the "filled"
        // part of the on picture shows.
        if (trackOnImage != null) {
            final Graphics2D g2 = g2d;
            final ImageSliderUI ui = this;
            final int h = ui.trackOnImage.getHeight(null);
            final int w = ui.trackOnImage.getWidth(null);
            SkinnedSlider pi = null;
            if (ui.slider instanceof SkinnedSlider) {
                pi = (SkinnedSlider) ui.slider;
            }

            // A SkinnedSlider supplies its own range and current value as doubles; any other
            // slider uses JSlider's int model.
            final double max = pi != null ? pi.getMaxValue() : ui.slider
                    .getMaximum();
            final double min = pi != null ? pi.getMinValue() : ui.slider
                    .getMinimum();
            final double value = pi != null ? pi.getCurrentValue() : ui.slider
                    .getValue();
            // Fills outward from the centre when the range spans zero or mode is 1; otherwise it
            // fills up from the bottom.
            if ((min < 0 && max > 0) || ui.mode == 1) {
                double val = value;
                // Shifts the value so half the maximum becomes the centre: max 100, value 75 gives
                // val 25.
                if (ui.mode == 1 && min >= 0 && max >= 0) {
                    val = value - max / 2;
                }
                if (ui.slider.getOrientation() == SwingConstants.VERTICAL) {
                    // Half the image height stands for max; with h 200, max 100 and val 25, from
                    // is 25, and without inversion the clip covers y 75 to 100, just above the
                    // centre. Negative values fill below the centre, and an inverted slider swaps
                    // the sides.
                    int from = (int) (val * h / 2 / max);
                    final int a = Math.abs(from);
                    if (ui.slider.getInverted()) {
                        if (from < 0) {
                            g2.clipRect(0, h / 2 - a, w, a);
                        } else {
                            g2.clipRect(0, h / 2, w, a);
                        }
                    } else {
                        if (from >= 0) {
                            g2.clipRect(0, h / 2 - from, w, from);
                        } else {
                            g2.clipRect(0, h / 2, w, a);
                        }
                    }
                } else {
                    // With w 100, max 100 and val 25, to is 25 and the clip runs from x 50 to 75;
                    // a negative to fills leftward from the centre.
                    int to = (int) (val * w / max);
                    if (to >= 0) {
                        g2.clipRect(w / 2, 0, to, h);
                    } else {
                        g2.clipRect(w / 2 + to, 0, Math.abs(to), h);
                    }
                }
            } else {
                // The filled height is the value's share of the range times h: h 200, min 0, max
                // 100, value 30 gives to 60, clipping y 140 to 200.
                int to = (int) (value * h / (max - min));

                g2.clipRect(0, h - to, w, to);
            }

            g2.drawImage(ui.trackOnImage, 0, 0, null);
            // Widens the clip back to the whole image so later drawing, such as the thumb, is not
            // limited to the filled strip.
            g2.setClip(0, 0, w, h);
        }
    }

    /**
     * @return origin of thumb
     */
    public final Point getThumbOrigin() {
        // Uses the same placement as the vertical branch of paintThumb: centred across the track
        // image and centred on yPositionForValue, one pixel higher.
        Point rval = new Point(0, 0);
        Image image = this.thumbImage;
        if (this.hovered) {
            image = this.thumbFocusImage;
        }

        rval.x = this.trackImage.getWidth(null) / 2 - image.getWidth(null) / 2;
        rval.y = yPositionForValue(this.slider.getValue())
                - image.getHeight(null) / 2 - 1;
        return rval;
    }

    /**
     * @return Image of thumb
     */
    public final Image getThumbImage() {
        Image image = this.thumbImage;
        if (this.hovered) {
            image = thumbFocusImage;
        }
        return image;
    }

    /**
     * @see BasicSliderUI#paintThumb(Graphics)
     */
    @Override
    public void paintThumb(final Graphics g) {
        final Graphics2D g2d = (Graphics2D) g;
        Image image = this.thumbImage;
        if (this.hovered) {
            image = this.thumbFocusImage;
        }
        // Each branch centres the thumb across the track image and places it along the track by
        // the value; a 40-wide track and a 20-wide thumb give x 10 for a vertical slider.
        if (this.slider.getOrientation() == SwingConstants.VERTICAL) {
            g2d.drawImage(image, this.trackImage.getWidth(null) / 2
                    - image.getWidth(null) / 2, yPositionForValue(this.slider
                    .getValue())
                    - image.getHeight(null) / 2 - 1, null);
        } else {
            final int y = this.trackImage.getHeight(null) / 2
                    - image.getHeight(null) / 2;
            g2d.drawImage(image, xPositionForValue(this.slider.getValue())
                    - image.getWidth(null) / 2 - 1, y, null);
        }
    }

    /**
     * @return the slider of this UI
     */
    final JSlider getSlider() {
        // Lets ImageTrackListener in this package reach the slider.
        return this.slider;
    }

    /**
     * @return the bounds of the thumb
     */
    final Rectangle getThumbRect() {
        // Returns the live rectangle that layout updates, not a copy.
        return this.thumbRect;
    }

    /**
     * @param p point to check
     * @return true on containing point
     */
    protected final boolean containsThumb(final Point p) {
        // thumbRect holds the position from BasicSliderUI's last layout, so this tests against
        // where the thumb was last placed.
        return this.thumbRect.contains(p);
    }

    /**
     * @see BasicSliderUI#calculateTrackRect()
     */
    @Override
    protected void calculateTrackRect() {
        // Runs during every BasicSliderUI layout and keeps the image-based track geometry that
        // installUI set up; before a track picture exists only the start offset is applied.
        super.calculateTrackRect();
        if (this.trackImage != null) {
            this.trackRect.width = this.trackImage.getWidth(null)
                    - this.thumbRect.width;
            this.trackRect.height = this.trackImage.getHeight(null)
                    - this.thumbRect.height;
        }
        if (this.slider.getOrientation() == SwingConstants.HORIZONTAL) {
            this.trackRect.x = this.thumbRect.width / 2;
            this.trackRect.y = 0;
        } else {
            this.trackRect.y = this.thumbRect.height / 2;
            this.trackRect.x = 0;
        }
    }

    /**
     * @see BasicSliderUI#calculateThumbSize()
     */
    @Override
    protected void calculateThumbSize() {
        // Thumb size comes from the picture; x and y are cleared here because BasicSliderUI places
        // the thumb later in calculateThumbLocation.
        super.calculateThumbSize();
        if (this.thumbImage != null) {
            this.thumbRect.width = this.thumbImage.getWidth(null);
            this.thumbRect.height = this.thumbImage.getHeight(null);
        }
        this.thumbRect.x = 0;
        this.thumbRect.y = 0;
    }

    /**
     * @see BasicSliderUI#calculateContentRect()
     */
    @Override
    protected void calculateContentRect() {
        // no focus insets
        this.focusInsets = new Insets(0, 0, 0, 0);

        // The content area becomes the track picture's size at the origin, whatever super
        // computed.
        super.calculateContentRect();
        // zero based
        if (this.trackImage != null) {
            this.contentRect.width = this.trackImage.getWidth(null);
            this.contentRect.height = this.trackImage.getHeight(null);
        }
        this.contentRect.x = 0;
        this.contentRect.y = 0;
    }
}
