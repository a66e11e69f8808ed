/*
 * Panel whose updateUI sets SkinManager's table header background again after each look-and-feel
 * update.
 */
package solvato;

import javax.swing.JPanel;

final class ThemedPanel extends JPanel {
  ThemedPanel(EqFxModePanel outer) {}

  @Override
  public final void updateUI() {
    super.updateUI();
    this.setBackground(SkinManager.tableHeaderBackground);
  }
}
