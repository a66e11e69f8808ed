/*
 * Handles a closing request on the settings window the same way as Cancel. It reloads the slider
 * from the preferences and calls hideMenu on the slot grid.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseHandler2 extends WindowAdapter {
   private SamplePlayerConfigPanel panel;

   WindowCloseHandler2(SamplePlayerConfigPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void windowClosing(WindowEvent event) {
      this.panel.volumeSlider.refresh();
      this.panel.console.slotGrid.hideMenu();
   }
}
