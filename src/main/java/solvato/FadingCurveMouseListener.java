/*
 * On a left press in mode 2, decides whether the press hit the curve and, if so, which endpoint
 * the following drag moves. On release after a hit, it saves the current line into the preferences
 * as four bytes. The press result lives in FadingCurvePanel's static flags, which
 * FadingCurveMotionListener reads during the drag.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class FadingCurveMouseListener extends MouseAdapter {
    private FadingCurvePanel curve;

    FadingCurveMouseListener(FadingCurvePanel p) {
        curve = p;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        FadingState state = FadingState.getInstance();
        if (state.mode == 2) {
            if (SwingUtilities.isLeftMouseButton(e)) {
                int eventX = e.getX();
                int eventY = e.getY();
                if (FadingCurvePanel.isOnLine(eventX, eventY)) {
                    // A hit; a y in the upper half of the 0..50 vertical scale then selects the
                    // start point, a lower one the end point.
                    FadingCurvePanel.pressMissed = false;
                    // If dragging first point
                    if (((int) (eventY / FadingCurvePanel.scaleY)) <= 25) {
                        FadingCurvePanel.draggingStart = true;
                    } else {
                        FadingCurvePanel.draggingStart = false;
                    }
                } else {
                    // Press missed.
                    FadingCurvePanel.pressMissed = true;
                }
            }
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FadingState state = FadingState.getInstance();
        if (state.mode == 2) {
            if (SwingUtilities.isLeftMouseButton(e)) {
                // After a missed press the stored custom line is left as it was.
                if (!FadingCurvePanel.pressMissed) {
                    // Holds start x, start y, end x and end y in that order; byteValue keeps the
                    // low 8 bits of each int, and the drag code holds x to 0..100.
                    byte[] customFading = new byte[4];

                    customFading[0] = new Integer(
                            (int) FadingCurvePanel.startX).byteValue();

                    customFading[1] = new Integer((int)
                            FadingCurvePanel.startY).byteValue();

                    customFading[2] = new Integer(
                            (int) FadingCurvePanel.endX).byteValue();

                    customFading[3] = new Integer((int)
                            FadingCurvePanel.endY).byteValue();

                    // The bytes go to the right custom line whichever panel received the event.
                    SystemPreferences.getInstance().setRightCustomFadingLine(customFading);
                }
            }
        }
    }
}
