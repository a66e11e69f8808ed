/*
 * Sets the console's three-button mode to 1 on any item change of the FX button, whether selection
 * or deselection.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FxModeItemListener implements ItemListener {
  FxModeItemListener(EqFxModePanel outer) {}

  public final void itemStateChanged(ItemEvent e) {
    HerculesConsoleController.setThreeButtonMode(1);
  }
}
