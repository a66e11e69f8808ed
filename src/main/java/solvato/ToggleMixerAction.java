/*
 * Key action that inverts the selected state of the button returned by getFadingSlider on the mid
 * section's fading panel.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ToggleMixerAction extends AbstractAction {
   public ToggleMixerAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      AppContext context;
      FadingCardPanel cardPanel;
      TovManualButton toggleButton = (cardPanel = (context = AppContext.getInstance()).midSection).fadingPanel.getFadingSlider();
      // setSelected changes the state and notifies item listeners, but unlike doClick it fires no
      // action event.
      toggleButton.setSelected(!toggleButton.isSelected());
   }
}
