/*
 * Turns mouse-wheel turns into calls on a SkinnedIntSlider: with Shift held, an upward turn calls
 * wheelUp and any other turn wheelDown; without Shift, an upward turn calls dragStarted and any
 * other dragEnded.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Handles wheel events for mouseWheelMoved
 *
 */
final class WheelHandler implements MouseWheelListener {
    private SkinnedIntSlider target;

    /**
     * @param slider the slider to use
     */
    WheelHandler(final SkinnedIntSlider slider) {
        super();
        this.target = slider;
    }

    /**
     * @see java.awt.event.MouseWheelListener#mouseWheelMoved(MouseWheelEvent)
     */
    public final void mouseWheelMoved(final MouseWheelEvent mouseWheelEvent) {
        final int rotation = mouseWheelEvent.getWheelRotation();
        // Negative rotation means the wheel moved up, away from the user; zero falls to the down
        // branch.
        if (mouseWheelEvent.isShiftDown()) {
            if (rotation < 0) {
                this.target.wheelUp();
            } else {
                this.target.wheelDown();
            }
        } else {
            if (rotation < 0) {
                this.target.dragStarted();
            } else {
                this.target.dragEnded();
            }
        }
    }
}
