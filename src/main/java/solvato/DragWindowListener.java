/*
 * Moves the config window to follow the pointer during a title drag, keeping the grab point under
 * the cursor.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/**
 * Moves the config window on drag events.
 */
final class DragWindowListener extends MouseMotionAdapter {
    private SampleSlotConfigPanel panel;

    DragWindowListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    @Override
    public final void mouseDragged(MouseEvent evt) {
        Point pt = evt.getPoint();
        SwingUtilities.convertPointToScreen(pt, this.panel.titleLabel);
        // convertPointToScreen changed pt in place; a pointer at (200, 90) plus offset (-30, -10)
        // puts the window at (170, 80).
        pt.translate(this.panel.dragOffsetX, this.panel.dragOffsetY);
        this.panel.window.setLocation(pt);
    }
}
