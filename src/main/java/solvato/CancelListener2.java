/*
 * Cancel-button listener for the sample player settings window. It reloads the volume slider from
 * the stored preference, which throws away the edit, and then calls hideMenu on the console's slot
 * grid.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener2 implements ActionListener {
   private SamplePlayerConfigPanel panel;

   CancelListener2(SamplePlayerConfigPanel panel) {
      this.panel = panel;
   }

   /**
    * This does the same as the Escape action, so both ways of cancelling end in the same state.
    */
   public final void actionPerformed(ActionEvent event) {
      this.panel.volumeSlider.refresh();
      this.panel.console.slotGrid.hideMenu();
   }
}
