package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ToggleMixerAction extends AbstractAction {
   public ToggleMixerAction(PlayerKeyBindings bindings) {  }

   public final void actionPerformed(ActionEvent event) {
      AppContext context;
      FadingCardPanel cardPanel;
      ManualButton toggleButton = (cardPanel = (context = AppContext.getInstance()).fadingCardPanel).fadingPanel.getToggleButton();
      toggleButton.setSelected(!toggleButton.isSelected());
   }
}
