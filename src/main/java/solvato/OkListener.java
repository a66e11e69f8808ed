/*
 * OK-button listener for the sample player settings window. It saves the slider value into the
 * preferences, scaled by 100, and then calls hideMenu on the console's slot grid.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener implements ActionListener {
   private SamplePlayerConfigPanel panel;

   OkListener(SamplePlayerConfigPanel panel) {
      this.panel = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      this.panel.volumeSlider.reset();
      this.panel.console.slotGrid.hideMenu();
   }
}
