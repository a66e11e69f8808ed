/*
 * Swing action that calls MainWindow.getInstance, discarding the result, and then the static
 * showStartupDialog.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ResetEngineAction extends AbstractAction {
   public ResetEngineAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      MainWindow.getInstance();
      MainWindow.showStartupDialog();
   }
}
