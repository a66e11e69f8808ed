/*
 * Key action that clicks the quaternaryPanel button in the application context's mid section.
 */
package solvato;

import java.awt.event.ActionEvent;

public final class EzDeckButtonAction extends CommandAction {
   public EzDeckButtonAction(PlayerKeyBindings bindings) {  }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // doClick(0) fires the button's listeners at once, without holding the pressed look.
      AppContext context;
      FadingCardPanel cardPanel;
      (cardPanel = (context = AppContext.getInstance()).midSection).quaternaryPanel.doClick(0);
   }
}
