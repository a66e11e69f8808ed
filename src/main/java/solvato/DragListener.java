/*
 * Moves the undecorated settings window while the title label is dragged. It uses the offset that
 * DragStartListener2 stored on the press.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

final class DragListener extends MouseMotionAdapter {
   private SamplePlayerConfigPanel panel;

   DragListener(SamplePlayerConfigPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void mouseDragged(MouseEvent event) {
      Point point = event.getPoint();
      SwingUtilities.convertPointToScreen(point, this.panel.titleLabel);
      // The press-time offset is added to the pointer's screen position. This keeps the grabbed
      // spot under the cursor, so the window does not jump its corner to the pointer.
      point.translate(this.panel.dragOffsetX, this.panel.dragOffsetY);
      this.panel.window.setLocation(point);
   }
}
