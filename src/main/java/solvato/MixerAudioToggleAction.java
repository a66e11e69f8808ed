/*
 * Swing action that asks the MainWindow singleton to quit, passing false as requestQuit's only
 * argument.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class MixerAudioToggleAction extends AbstractAction {
   public MixerAudioToggleAction(PlayerKeyBindings bindingInfo) {  }

   public final void actionPerformed(ActionEvent event) {
      MainWindow.getInstance().requestQuit(false);
   }
}
