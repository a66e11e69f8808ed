/*
 * Escape-key action for the sample player settings window. It reloads the volume slider from the
 * stored preference, which drops any unsaved change, and then calls hideMenu on the console's slot
 * grid.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction2 extends AbstractAction {
   private SamplePlayerConfigPanel panel;

   CancelAction2(SamplePlayerConfigPanel panel) {
      this.panel = panel;
   }

   /**
    * The reset must run before hideMenu so that the slider shows the stored value again when it
    * next opens.
    */
   public final void actionPerformed(ActionEvent event) {
      this.panel.volumeSlider.refresh();
      this.panel.console.slotGrid.hideMenu();
   }
}
