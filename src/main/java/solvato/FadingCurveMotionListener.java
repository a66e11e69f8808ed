/*
 * Handles drags and hover over a fading curve while the shared FadingState is in mode 2, the
 * custom mode. A drag moves whichever endpoint the press handler in FadingCurveMouseListener
 * picked. It writes the new point into FadingCurvePanel's static fields, copies them into
 * FadingState and repaints both curves. Hovering over the line switches the owner's cursor to a
 * resize arrow.
 */
package solvato;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class FadingCurveMotionListener extends MouseMotionAdapter {
  private FadingCurvePanel curve;

  FadingCurveMotionListener(FadingCurvePanel p) {
    curve = p;
  }

  @Override
  public final void mouseDragged(MouseEvent e) {
    FadingState state = FadingState.getInstance();
    if (state.mode == 2) {
      // A press that missed the line leaves the drag with no effect until the next press.
      if (!FadingCurvePanel.pressMissed) {
        if (FadingCurvePanel.draggingStart) {
          // Converts the pixel x to the 0..100 curve scale and clamps it; with scaleX 2.0, pixel
          // 250 gives 125, clamped to 100.
          int x = (int) (e.getX() / FadingCurvePanel.scaleX);
          if (x > 100) {
            x = 100;
          }
          if (x < 0) {
            x = 0;
          }
          FadingCurvePanel.startX = x;

          // Keeps end at or left of start; dragging start to 30 while end sits at 60 pulls end to
          // 30 as well.
          if (FadingCurvePanel.endX > FadingCurvePanel.startX) {
            FadingCurvePanel.endX = FadingCurvePanel.startX;
          }

          FadingCurvePanel.syncToState();
          FadingCurvePanel.repaintAll();
        } else {
          int x = (int) (e.getX() / FadingCurvePanel.scaleX);
          if (x > 100) {
            x = 100;
          }
          if (x < 0) {
            x = 0;
          }
          FadingCurvePanel.endX = x;

          // The mirror rule: dragging end to 70 past a start at 60 pushes start to 70.
          if (FadingCurvePanel.endX > FadingCurvePanel.startX) {
            FadingCurvePanel.startX = FadingCurvePanel.endX;
          }

          FadingCurvePanel.syncToState();
          FadingCurvePanel.repaintAll();
        }
      }
    }
  }

  @Override
  public final void mouseMoved(MouseEvent e) {
    FadingState state = FadingState.getInstance();
    if (state.mode == 2) {
      int eventX = e.getX();
      int eventY = e.getY();
      if (FadingCurvePanel.isOnLine(eventX, eventY)) {
        curve.owner.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
      } else {
        curve.owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }
}
