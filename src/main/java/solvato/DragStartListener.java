/*
 * Records, on a press over the title label, where the window sits relative to the pointer, for
 * DragWindowListener to use while dragging.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Initially updates the drag offset values for the config window.
 */
final class DragStartListener extends MouseAdapter {
    private SampleSlotConfigPanel panel;

    DragStartListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    @Override
    public final void mousePressed(MouseEvent evt) {
        Point pt = evt.getPoint();
        SwingUtilities.convertPointToScreen(pt, this.panel.titleLabel);
        Point ownerLocation = this.panel.window.getLocationOnScreen();
        // The offset is window origin minus pointer on screen: a window at (100, 50) pressed at
        // (130, 60) gives (-30, -10).
        this.panel.dragOffsetX = ownerLocation.x - pt.x;
        this.panel.dragOffsetY = ownerLocation.y - pt.y;
    }
}
