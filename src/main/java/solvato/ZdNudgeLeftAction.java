/*
 * Key action that calls nudgeByInt(-5) on the progress bar of the deck panel that the bindings
 * return each time, mirroring the right nudge's +5.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ZdNudgeLeftAction extends AbstractAction {
   private PlayerKeyBindings bindings;

   public ZdNudgeLeftAction(PlayerKeyBindings bindings) {
      this.bindings = bindings;
   }

   public final void actionPerformed(ActionEvent event) {
      SoundPlayerPanel deckPanel;
      (deckPanel = this.bindings.getDeckPanel()).progressBar.nudgeByInt(-5);
   }
}
