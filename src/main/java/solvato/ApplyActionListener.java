/*
 * Copies the echo panel's enable checkbox state into its enabled flag and, when an output device
 * is chosen, sends every echo setting to that device.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener implements ActionListener {
   private EchoPanel owner;


   ApplyActionListener(EchoPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      EchoPanel panel = this.owner;
      (panel = this.owner).enableButton.isSelected();
      int value = 4;
      panel.enabled = panel.enableButton.isSelected();
      EchoPanel target;
      // With no device chosen the flag still changes, but nothing is sent.
      if((target = this.owner).device != null) {
         target.device.setEcho(target.enabled, target.delay, target.feedback, target.level, target.pan, target.panEnabled);
      }

   }
}
