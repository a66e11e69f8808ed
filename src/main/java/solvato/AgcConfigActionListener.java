/*
 * Opens a new AgcPopupMenu at the config button's position inside the panel each time that button
 * fires an action.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AgcConfigActionListener implements ActionListener {

	 private AgcPanel panel;
	 AgcConfigActionListener(AgcPanel panel) {
		 this.panel = panel;
	 }
	 
	 public final void actionPerformed(ActionEvent ae) {
		 AgcPopupMenu p = new AgcPopupMenu(panel);
		 p.show(panel, panel.configButton.getX(), panel.configButton.getY());
	 }
}
