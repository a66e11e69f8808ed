/*
 * Swing action that selects the mixer button on the shared ToolSwitchPanel. It needs getInstance
 * to be non-null.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ShowMixerAction extends AbstractAction {
   public ShowMixerAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      ToolSwitchPanel.getInstance().selectMixer();
   }
}
