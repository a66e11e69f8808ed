/*
 * Sets ReloopController's three-button mode to 1 on every item event from the FX button, whatever
 * the event's state.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FxModeSwitchListener implements ItemListener {
   
   FxModeSwitchListener(EqFxModePanel2 this$0) { }
   
   public final void itemStateChanged(ItemEvent e) {
      ReloopController.setThreeButtonMode(1);
   }
}
