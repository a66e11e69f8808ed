/*
 * Animates the dialog frame opening upward from anchorPoint: begin takes the frame's current size
 * as the target and places its top at the anchor, each timingEvent grows the height and raises the
 * top by the same amount, and end fires "opened" and brings the frame to front with focus.
 */
package com.solvato.widgets.master.mixrecording;

import java.awt.Point;

import javax.swing.SwingUtilities;

import org.jdesktop.animation.timing.TimingTargetAdapter;

/**
 * 
 * The open animation.
 */
class PreferencesDialog$DialogOpenAnimation extends TimingTargetAdapter {

    final PreferencesDialog dialog;

    int targetHeight;

    int targetWidth;

    Point startPoint;

    private Point endPoint;

    int yDelta = 0;

    PreferencesDialog$DialogOpenAnimation(PreferencesDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void end() {
        dialog.setAlpha(1.0f);
        dialog.firePropertyChange("opened", false, true);
        dialog.frame.toFront();
        dialog.frame.requestFocus();
    }

    public void begin() {
        targetHeight = dialog.frame.getHeight();
        targetWidth = dialog.frame.getWidth();
        startPoint = (Point) dialog.anchorPoint.clone();
        endPoint = (Point) dialog.anchorPoint.clone();
        endPoint.y -= targetHeight;

        // With height 200 and anchor y 500, endPoint y is 300 and yDelta is 200; at fraction 0.25
        // the height is 50 and y is 450, keeping the bottom edge at 500.
        yDelta = startPoint.y - endPoint.y;

        dialog.setAlpha(1.0f);
        dialog.frame.setLocation(startPoint);
        dialog.frame.setVisible(true);
    }

    public void timingEvent(final float fraction) {
        // Resize and move the frame on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {

            // Each queued update uses the fraction captured when its event fired, so it applies
            // its own step even if it runs later.
            public void run() {
                int newHeight = (int) (targetHeight * fraction);
                dialog.frame.setSize(targetWidth, newHeight);
                int newDelta = startPoint.y - (int) (yDelta * fraction);
                dialog.frame.setLocation(startPoint.x, newDelta);
            }
        });
    }
}
