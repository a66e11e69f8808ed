/*
 * Builds and shows a new AgcPopupMenu at the config button's position inside the panel whenever
 * that button's item state changes.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AgcConfigItemListener implements ItemListener {

	 private AgcPanel panel;
	 AgcConfigItemListener(AgcPanel panel) {
		 this.panel = panel;
	 }
	 
	 public final void itemStateChanged(ItemEvent itemevent) {
		boolean w = panel.configButton.isSelected();
		AgcPopupMenu p = new AgcPopupMenu(panel);
		p.show(panel, panel.configButton.getX(), panel.configButton.getY());
	 }
}
