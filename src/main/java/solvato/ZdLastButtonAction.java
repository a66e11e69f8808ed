/*
 * Key action that clicks the trackBackwardButton of the deck panel that the bindings return from
 * getDeckPanel each time the action fires.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ZdLastButtonAction extends AbstractAction {
   private PlayerKeyBindings bindings;

   public ZdLastButtonAction(PlayerKeyBindings bindings) {
      this.bindings = bindings;
   }

   public final void actionPerformed(ActionEvent event) {
      SoundPlayerPanel deckPanel;
      (deckPanel = this.bindings.getDeckPanel()).trackBackwardButton.doClick(0);
   }
}
