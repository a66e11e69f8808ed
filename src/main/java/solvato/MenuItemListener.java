package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Opens the main menu above the menu button of the tool switch panel when the button gets selected.
 */
final class MenuItemListener implements ItemListener {
	private ToolSwitchPanel owner;

	MenuItemListener(ToolSwitchPanel owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent event) {
		if(event.getStateChange() == ItemEvent.SELECTED) {
			JCheckBox button = owner.getMenuButton();
			MainMenu menu = MainMenu.getInstance(button);
			if(!menu.isVisible()) {
				menu.show(button, 0, -menu.getPreferredSize().height);
			}
		}
	}
}
