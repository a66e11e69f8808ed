/*
 * Mouse handler for a knob. A right click calls reset2, and when the pointer enters, the cursor is
 * set from the knob's mode.
 */
package solvato;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class CursorListener extends MouseAdapter {
   private AbstractKnob target;

   CursorListener(AbstractKnob target) {
      this.target = target;
   }

   @Override
   public final void mouseClicked(MouseEvent event) {
      // A left or middle click does nothing.
      if(SwingUtilities.isRightMouseButton(event)) {
         this.target.reset2();
      }

   }

   @Override
   public final void mouseEntered(MouseEvent event) {
      AbstractKnob knob = this.target;
      // Modes 0 and 1 get N_RESIZE_CURSOR (8). Mode 2 gets W_RESIZE_CURSOR (10). Any other mode
      // falls back to the default cursor.
      if(knob.knobMode == 1 || knob.knobMode == 0) {
         knob.setCursor(Cursor.getPredefinedCursor(8));
      } else if(knob.knobMode == 2) {
         knob.setCursor(Cursor.getPredefinedCursor(10));
      } else {
         knob.setCursor(Cursor.getDefaultCursor());
      }

   }
}
