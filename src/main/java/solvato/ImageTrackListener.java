package solvato;

import java.awt.event.MouseEvent;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * ImageTrackListener is a TrackListener for ImageSliderUI.
 *
 */
public final class ImageTrackListener extends BasicSliderUI.TrackListener {

    private transient int dragOffset;

    private transient int shiftValueX;

    private transient int shiftValueY;

    private ImageSliderUI ui;

    /**
     * @param sl the slider UI this listener belongs to
     */
    public ImageTrackListener(final ImageSliderUI sl) {
        sl.super();
        this.ui = sl;
    }

    /**
     * Checks if the mouse was released.
     *
     * @see java.awt.event.MouseListener#mouseReleased(MouseEvent)
     * @param event MouseEvent
     */
    public final void mouseReleased(final MouseEvent event) {
        if (!this.ui.slider.isEnabled() || event.getClickCount() >= 2) {
            return;
        }

        if (SwingUtilities.isLeftMouseButton(event)) {
            if (event.isShiftDown()) {
                if (this.ui.slider.getOrientation() == JSlider.HORIZONTAL) {
                    this.ui.slider.setValue(this.shiftValueX);
                } else {
                    this.ui.slider.setValue(this.shiftValueY);
                }
            } else {
                if (!this.ui.containsThumb(event.getPoint())) {
                    if (this.ui.slider.getOrientation() == JSlider.HORIZONTAL) {
                        this.ui.slider.setValue(this.ui.valueForXPosition(event
                                .getX()));
                    } else {
                        this.ui.slider.setValue(this.ui.valueForYPosition(event
                                .getY()));
                    }
                }
            }
        } else {
            if (this.ui.slider instanceof Resettable) {
                ((Resettable) this.ui.slider).reset2();
            }
        }
        this.ui.slider.repaint();
    }

    /**
     * @see TrackListener#mouseMoved(MouseEvent)
     * @param event event
     */
    public final void mouseMoved(final MouseEvent event) {
    }

    /**
     * @see TrackListener#mouseEntered(MouseEvent)
     * @param event event
     */
    public final void mouseEntered(final MouseEvent event) {
        this.ui.hovered = true;
        this.ui.slider.repaint();
    }

    /**
     * @see TrackListener#mouseExited(MouseEvent)
     * @param event event
     */
    public final void mouseExited(final MouseEvent event) {
        this.ui.hovered = false;
        this.ui.slider.repaint();
    }

    /**
     * @see TrackListener#mousePressed(MouseEvent)
     * @param event event
     */
    public final void mousePressed(final MouseEvent event) {
        if (event.getClickCount() >= 2 && !event.isShiftDown()) {
            if (this.ui.slider instanceof Resettable) {
                ((Resettable) this.ui.slider).reset2();
            }
            return;
        }

        if (SwingUtilities.isLeftMouseButton(event)) {
            if (this.ui.containsThumb(event.getPoint())) {
                if (this.ui.slider.getOrientation() == JSlider.HORIZONTAL) {
                    this.dragOffset = event.getX()
                            - (int) this.ui.thumbRect.getCenterX();
                } else {
                    this.dragOffset = event.getY()
                            - (int) this.ui.thumbRect.getCenterY();
                }
            } else {
                this.dragOffset = 0;
                if (this.ui.slider.getOrientation() == JSlider.HORIZONTAL) {
                    this.shiftValueX = this.ui.slider.getValue();
                    this.ui.slider.setValue(this.ui.valueForXPosition(event
                            .getX()));
                } else {
                    this.shiftValueY = this.ui.slider.getValue();
                    this.ui.slider.setValue(this.ui.valueForYPosition(event
                            .getY()));
                }
            }
        }
    }

    /**
     * @see TrackListener#shouldScroll(int)
     * @param direction the {@code direction} as received from
     *            {@code JScrollPane}
     * @return always true
     */
    public final boolean shouldScroll(final int direction) {
        return true;
    }

    /**
     * @see TrackListener#mouseDragged(MouseEvent)
     * @param event event
     */
    public final void mouseDragged(final MouseEvent event) {
        if (this.ui.slider.isEnabled()) {
            this.ui.slider.setValueIsAdjusting(true);

            if (this.ui.slider.getOrientation() == JSlider.HORIZONTAL) {
                this.ui.slider.setValue(this.ui.valueForXPosition(event.getX()
                        - this.dragOffset));
            } else {
                this.ui.slider.setValue(this.ui.valueForYPosition(event.getY()
                        - this.dragOffset));
            }
        }
    }
}
