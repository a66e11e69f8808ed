/*
 * Animates the dialog frame closing down onto anchorPoint: begin records the frame's size and
 * places its top one frame-height above the anchor, timingEvent shrinks the height while moving
 * the top down, and end hides the frame, restores the recorded size and fires "closed".
 */
package com.solvato.widgets.master.mixrecording;

import java.awt.Point;

import org.jdesktop.animation.timing.TimingTargetAdapter;

/**
 * 
 * The closing animation.
 * 
 * TODO remove this code duplication with the DialogOpenAnimation class.
 */
class PreferencesDialog$DialogCloseAnimation extends TimingTargetAdapter {

    private int startHeight;

    private int startWidth;

    private Point startPoint;

    private Point endPoint;

    private PreferencesDialog dialog = null;

    private int yDelta = 0;

    PreferencesDialog$DialogCloseAnimation(PreferencesDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void end() {
        dialog.setAlpha(1.0f);
        dialog.frame.setVisible(false);
        // Restoring the full size lets the next open animation, which reads the current frame
        // height as its target, grow to full height again.
        dialog.frame.setSize(startWidth, startHeight);
        dialog.firePropertyChange("closed", false, true);
    }

    public void begin() {
        startHeight = dialog.frame.getHeight();
        startWidth = dialog.frame.getWidth();
        startPoint = (Point) dialog.anchorPoint.clone();
        startPoint.y -= startHeight;
        endPoint = (Point) dialog.anchorPoint.clone();

        yDelta = endPoint.y - startPoint.y;

        dialog.setAlpha(1.0f);
        dialog.frame.setLocation(startPoint);
        dialog.frame.setVisible(true);
    }

    public void timingEvent(float fraction) {
        // With height 200 and anchor y 500, the frame starts at y 300 and yDelta is 200; at
        // fraction 0.5 the height is 100 and y is 400, so the bottom edge stays at 500.
        int newHeight = (int) (startHeight * (1 - fraction));
        dialog.frame.setSize(startWidth, newHeight);
        int newDelta = startPoint.y + (int) (yDelta * fraction);
        dialog.frame.setLocation(startPoint.x, newDelta);
    }
}
