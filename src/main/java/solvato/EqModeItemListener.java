/*
 * Sets the console's three-button mode to 0 on any item change of the EQ button, whether selection
 * or deselection.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class EqModeItemListener implements ItemListener {
  EqModeItemListener(EqFxModePanel outer) {}

  public final void itemStateChanged(ItemEvent e) {
    HerculesConsoleController.setThreeButtonMode(0);
  }
}
