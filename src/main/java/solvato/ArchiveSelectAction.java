/*
 * Swing action that selects the archive button on the shared ToolSwitchPanel. It needs getInstance
 * to be non-null, so getOrCreate must have run first.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ArchiveSelectAction extends AbstractAction {
   public ArchiveSelectAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      ToolSwitchPanel.getInstance().selectArchive();
   }
}
