/*
 * Swing action that makes the SearchDialog singleton visible, after a MainWindow.getInstance call
 * whose result is discarded.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ShowPreferencesAction extends AbstractAction {
   public ShowPreferencesAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      MainWindow.getInstance();
      SearchDialog.getInstance().setVisible(true);
   }
}
