/*
 * Runs when the mouse is pressed on the settings title label. It stores the window's offset from
 * the pointer on the panel, and DragListener later reads that offset.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class DragStartListener2 extends MouseAdapter {
   private SamplePlayerConfigPanel panel;

   DragStartListener2(SamplePlayerConfigPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void mousePressed(MouseEvent event) {
      Point point = event.getPoint();
      SwingUtilities.convertPointToScreen(point, this.panel.titleLabel);
      // remember the distance between the press point and the window origin
      Point windowLocation;
      // Both points are in screen coordinates. For example, a window at (100, 50) with a press at
      // (130, 60) gives offsets -30 and -10.
      int offset = (windowLocation = this.panel.window.getLocationOnScreen()).x - point.x;
      SamplePlayerConfigPanel target = this.panel;
      target.dragOffsetX = offset;
      // The offset must be set on every press. Otherwise a drag would reuse the grip point from
      // the previous press.
      offset = windowLocation.y - point.y;
      target = this.panel;
      target.dragOffsetY = offset;
   }
}
