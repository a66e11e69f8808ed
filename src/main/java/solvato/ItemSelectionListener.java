/*
 * Makes the newly selected player the echo panel's target device.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemSelectionListener implements ItemListener {
   private EchoPanel owner;


   ItemSelectionListener(EchoPanel owner) {
      this.owner = owner;
   }

   public final void itemStateChanged(ItemEvent event) {
      Player player = (Player)event.getItem();
      // State 1 is ItemEvent.SELECTED; deselection events leave the device unchanged.
      if(event.getStateChange() == 1) {
         EchoPanel panel;
         (panel = this.owner).device = player;
      }
   }
}
