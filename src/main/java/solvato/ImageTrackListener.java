/*
 * Mouse handling for ImageSliderUI sliders: it sets the UI's hovered flag on enter and exit and
 * jumps the value on left presses outside the thumb. Drags keep the grabbed point under the
 * pointer. Double presses and non-left releases are sent to Resettable sliders. mousePressed
 * records the grab offset and the value before a jump, and mouseDragged and mouseReleased read
 * them, so they rely on a press having come first.
 */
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

    /**
     * Pixels from the thumb centre to the grab point; 0 after a press on the track.
     */
    private transient int dragOffset;

    /**
     * Value before the last track-press jump for each axis, restored by a shift-release.
     */
    private transient int shiftValueX;

    private transient int shiftValueY;

    private ImageSliderUI ui;

    /**
     * @param sl the slider UI this listener belongs to
     */
    public ImageTrackListener(final ImageSliderUI sl) {
        // Qualified superclass constructor call: TrackListener is an inner class of BasicSliderUI,
        // so sl becomes its enclosing instance.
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
        // Cleared before the early return, so every release ends the adjusting state begun in
        // mouseDragged.
        this.ui.getSlider().setValueIsAdjusting(false);
        // Double clicks are already handled in mousePressed.
        if (!this.ui.getSlider().isEnabled() || event.getClickCount() >= 2) {
            return;
        }

        if (SwingUtilities.isLeftMouseButton(event)) {
            // A shift-release undoes the jump made at press time by restoring the saved value.
            if (event.isShiftDown()) {
                if (this.ui.getSlider().getOrientation() == JSlider.HORIZONTAL) {
                    this.ui.getSlider().setValue(this.shiftValueX);
                } else {
                    this.ui.getSlider().setValue(this.shiftValueY);
                }
            } else {
                // A plain release off the thumb moves the value to the release point; a release on
                // the thumb keeps the dragged value.
                if (!this.ui.containsThumb(event.getPoint())) {
                    if (this.ui.getSlider().getOrientation() == JSlider.HORIZONTAL) {
                        this.ui.getSlider().setValue(this.ui.valueForXPosition(event
                                .getX()));
                    } else {
                        this.ui.getSlider().setValue(this.ui.valueForYPosition(event
                                .getY()));
                    }
                }
            }
        } else {
            // Any non-left button resets a Resettable slider on release.
            if (this.ui.getSlider() instanceof Resettable) {
                ((Resettable) this.ui.getSlider()).reset2();
            }
        }
        this.ui.getSlider().repaint();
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
        // hovered switches both track and thumb to their hover pictures; the repaint shows the
        // change.
        this.ui.hovered = true;
        this.ui.getSlider().repaint();
    }

    /**
     * @see TrackListener#mouseExited(MouseEvent)
     * @param event event
     */
    public final void mouseExited(final MouseEvent event) {
        this.ui.hovered = false;
        this.ui.getSlider().repaint();
    }

    /**
     * @see TrackListener#mousePressed(MouseEvent)
     * @param event event
     */
    public final void mousePressed(final MouseEvent event) {
        // A double press without Shift resets and returns early, so the second press does not also
        // jump the value.
        if (event.getClickCount() >= 2 && !event.isShiftDown()) {
            if (this.ui.getSlider() instanceof Resettable) {
                ((Resettable) this.ui.getSlider()).reset2();
            }
            return;
        }

        if (SwingUtilities.isLeftMouseButton(event)) {
            if (this.ui.containsThumb(event.getPoint())) {
                if (this.ui.getSlider().getOrientation() == JSlider.HORIZONTAL) {
                    // Grab offset: thumb centre at x 50 and press at 54 give 4, so dragging to x
                    // 80 asks for the value at 76 and the thumb keeps its place under the pointer.
                    this.dragOffset = event.getX()
                            - (int) this.ui.getThumbRect().getCenterX();
                } else {
                    this.dragOffset = event.getY()
                            - (int) this.ui.getThumbRect().getCenterY();
                }
            } else {
                // A press on the track jumps the value to the pointer, with no offset for any
                // following drag.
                this.dragOffset = 0;
                if (this.ui.getSlider().getOrientation() == JSlider.HORIZONTAL) {
                    this.shiftValueX = this.ui.getSlider().getValue();
                    this.ui.getSlider().setValue(this.ui.valueForXPosition(event
                            .getX()));
                } else {
                    this.shiftValueY = this.ui.getSlider().getValue();
                    this.ui.getSlider().setValue(this.ui.valueForYPosition(event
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
        if (this.ui.getSlider().isEnabled()) {
            // Marks the value changes made during a drag as adjusting until mouseReleased clears
            // the flag; disabled sliders ignore drags.
            this.ui.getSlider().setValueIsAdjusting(true);

            if (this.ui.getSlider().getOrientation() == JSlider.HORIZONTAL) {
                this.ui.getSlider().setValue(this.ui.valueForXPosition(event.getX()
                        - this.dragOffset));
            } else {
                this.ui.getSlider().setValue(this.ui.valueForYPosition(event.getY()
                        - this.dragOffset));
            }
        }
    }
}
