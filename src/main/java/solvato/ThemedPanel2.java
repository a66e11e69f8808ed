/*
 * JPanel that sets its background to SkinManager's table header colour after every updateUI, so
 * the themed colour holds across look-and-feel changes.
 */
package solvato;

import javax.swing.JPanel;

final class ThemedPanel2 extends JPanel {
    ThemedPanel2(EqFxModePanel2 eqFxModePanel2) { }

   @Override
   public final void updateUI() {
      super.updateUI();
      this.setBackground(SkinManager.tableHeaderBackground);
   }
}
