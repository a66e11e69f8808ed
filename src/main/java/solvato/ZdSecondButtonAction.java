/*
 * Key action that clicks the reverseToggle of the deck panel that the bindings return from
 * getDeckPanel each time the action fires.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ZdSecondButtonAction extends AbstractAction {
   private PlayerKeyBindings bindings;

   public ZdSecondButtonAction(PlayerKeyBindings bindings) {
      this.bindings = bindings;
   }

   public final void actionPerformed(ActionEvent event) {
      SoundPlayerPanel deckPanel;
      (deckPanel = this.bindings.getDeckPanel()).reverseToggle.doClick(0);
   }
}
