/*
 * Swing action that selects the master button on the shared ToolSwitchPanel. It needs getInstance
 * to be non-null.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class MasterSelectAction extends AbstractAction {
   public MasterSelectAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      ToolSwitchPanel.getInstance().selectMaster();
   }
}
