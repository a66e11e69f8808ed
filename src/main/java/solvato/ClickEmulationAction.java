/*
 * Key action that fakes a mouse press on the first button of the given array by feeding a
 * MouseEvent straight into that button's processMouseEvent.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public final class ClickEmulationAction extends ActionBase {
   /**
    * The array must hold at least one element, because only index 0 is read.
    */
   private ShortcutToggleButton[] buttons;

   public ClickEmulationAction(PlayerKeyBindings bindings, int key, ShortcutToggleButton[] buttons) {
      super(401);
      this.buttons = buttons;
   }

   // simulates a mouse press on the first button
   public final void actionPerformed(ActionEvent event) {
      // 501 is MouseEvent.MOUSE_PRESSED and the last argument is BUTTON1, at point (1,1) with
      // click count 1 and no modifiers; no release event follows.
      ShortcutToggleButton button;
      (button = this.buttons[0]).processMouseEvent(new MouseEvent(button, 501, System.currentTimeMillis(), 0, 1, 1, 1, false, 1));
   }
}
