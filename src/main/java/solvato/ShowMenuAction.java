/*
 * Ignores the bindings passed to its constructor. It selects the tool switch panel's menu checkbox
 * and then shows the main menu with that checkbox as invoker.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

public final class ShowMenuAction
	extends AbstractAction
{
	
	/**
	 * Creates the object.
	 */
	public ShowMenuAction(PlayerKeyBindings pkb) {
	}
	
	public final void actionPerformed(ActionEvent ae) {
		JCheckBox menuCheckBox = ToolSwitchPanel.getInstance().getMenuButton();
		menuCheckBox.setSelected(true);
		MainMenu m = MainMenu.getInstance(menuCheckBox);
		m.show(menuCheckBox, menuCheckBox.getX(), menuCheckBox.getY());
	}
}
