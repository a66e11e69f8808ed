package solvato;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Renders a knob from the images of the skin. The rotation mode selects how the value is shown:
 * <ul>
 * <li>0: a thumb image turned around the center, from -thumbAngle to +thumbAngle degrees</li>
 * <li>1: a painted thumb line (color, stroke, length) turned from angleFrom to angleTo degrees</li>
 * <li>2: a strip of imageCount images stacked from top to bottom, one for each state of the knob</li>
 * </ul>
 * Angles are in degrees, 0 pointing up, counted clockwise. The knob is turned by dragging the mouse
 * along the slider's orientation (up or right turns it up).
 */
public final class KnobUI extends BasicSliderUI {

    /** Knob image. */
    public URL normalImageUrl;

    /** Knob image while the mouse is over the knob. */
    public URL focusImageUrl;

    /** Knob image while the knob is dragged. */
    public URL onImageUrl;

    /** How the value is shown (see class comment). */
    public int rotationMode;

    /** Center of the rotation, relative to the knob. */
    public Point center = new Point(0, 0);

    /** Angle range of the painted thumb. */
    public int angleFrom;
    public int angleTo;

    /** Look of the painted thumb. */
    public Color thumbColor = Color.white;
    public BasicStroke thumbStroke = new BasicStroke(1f);
    public int thumbLength;

    /** Thumb image and its largest angle. */
    public URL thumbImageUrl;
    public int thumbAngle;

    /** Number of images in the strip. */
    public int imageCount = 1;

    private int mode = 1;

    private Image normalImage;
    private Image focusImage;
    private Image onImage;
    private Image thumbImage;

    private boolean hovered = false;
    private boolean dragging = false;

    public KnobUI(final AbstractKnob knob) {
        super(knob);
    }

    /**
     * @param mode the display mode of the knob
     */
    public final void setMode(final int mode) {
        this.mode = mode;
    }

    private static Image loadImage(final URL url) {
        return url == null ? null : new ImageIcon(url).getImage();
    }

    @Override
    public void installUI(final JComponent c) {
        super.installUI(c);
        normalImage = loadImage(normalImageUrl);
        focusImage = loadImage(focusImageUrl);
        onImage = loadImage(onImageUrl);
        thumbImage = loadImage(thumbImageUrl);

        if (normalImage != null) {
            int height = normalImage.getHeight(null);
            if (rotationMode == 2 && imageCount > 0) {
                height = height / imageCount;
            }
            slider.setSize(normalImage.getWidth(null), height);
            slider.setPreferredSize(slider.getSize());
            slider.setMinimumSize(slider.getSize());
            slider.setMaximumSize(slider.getSize());
        }
    }

    @Override
    public Dimension getPreferredSize(final JComponent c) {
        return slider.getSize();
    }

    /** Returns the share of the value in the range, from 0 to 1. */
    private double share() {
        int range = slider.getMaximum() - slider.getMinimum();
        return range == 0 ? 0 : (double) (slider.getValue() - slider.getMinimum()) / range;
    }

    @Override
    public void paint(final Graphics g, final JComponent c) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.addRenderingHints(SkinManager.getInstance().renderingHints);

        Image image = normalImage;
        if (dragging && onImage != null) {
            image = onImage;
        } else if (hovered && focusImage != null) {
            image = focusImage;
        }

        switch (rotationMode) {
            case 2: {
                if (image != null) {
                    int w = slider.getWidth();
                    int h = slider.getHeight();
                    int index = (int) Math.round(share() * (imageCount - 1));
                    g2.drawImage(image, 0, 0, w, h, 0, index * h, w, index * h + h, null);
                }
                break;
            }
            case 1: {
                if (image != null) {
                    g2.drawImage(image, 0, 0, null);
                }
                double angle = Math.toRadians(angleFrom + share() * (angleTo - angleFrom));
                g2.setColor(thumbColor);
                g2.setStroke(thumbStroke);
                g2.drawLine(center.x, center.y, center.x + (int) Math.round(thumbLength * Math.sin(angle)),
                        center.y - (int) Math.round(thumbLength * Math.cos(angle)));
                break;
            }
            default: {
                if (image != null) {
                    g2.drawImage(image, 0, 0, null);
                }
                if (thumbImage != null) {
                    double angle = Math.toRadians(-thumbAngle + share() * 2 * thumbAngle);
                    g2.rotate(angle, center.x, center.y);
                    g2.drawImage(thumbImage, center.x - thumbImage.getWidth(null) / 2,
                            center.y - thumbImage.getHeight(null) / 2, null);
                }
                break;
            }
        }
        g2.dispose();
    }

    @Override
    protected TrackListener createTrackListener(final JSlider s) {
        return new KnobTrackListener();
    }

    /**
     * Turns the knob by dragging: one step of the value per pixel.
     */
    private final class KnobTrackListener extends TrackListener {
        private Point pressPoint;
        private int pressValue;

        @Override
        public void mousePressed(final MouseEvent e) {
            if (!slider.isEnabled()) {
                return;
            }
            pressPoint = e.getPoint();
            pressValue = slider.getValue();
            dragging = true;
            slider.setValueIsAdjusting(true);
            slider.repaint();
        }

        @Override
        public void mouseDragged(final MouseEvent e) {
            if (pressPoint == null || !slider.isEnabled()) {
                return;
            }
            int delta;
            if (slider.getOrientation() == JSlider.HORIZONTAL) {
                delta = e.getX() - pressPoint.x;
            } else {
                delta = pressPoint.y - e.getY();
            }
            slider.setValue(pressValue + delta);
        }

        @Override
        public void mouseReleased(final MouseEvent e) {
            pressPoint = null;
            dragging = false;
            slider.setValueIsAdjusting(false);
            slider.repaint();
        }

        @Override
        public void mouseEntered(final MouseEvent e) {
            hovered = true;
            slider.repaint();
        }

        @Override
        public void mouseExited(final MouseEvent e) {
            hovered = false;
            slider.repaint();
        }

        @Override
        public void mouseMoved(final MouseEvent e) {
        }
    }
}
