/*
 * On selection, opens the tool-switch popup menu for the host's file archive panel, placed
 * relative to the toggled component.
 */
package solvato;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PopupMenuItemListener implements ItemListener {
	private ToolSwitchPanel owner;

	PopupMenuItemListener(ToolSwitchPanel owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent event) {
		if(event.getStateChange() == ItemEvent.SELECTED) {
			Component component = (Component)event.getSource();
			// get component location
			Point location = component.getLocation();
			// show popup menu
			ToolSwitchPopupMenu.getInstance(owner.host.fileArchivePanel).show(component, (int) (location.getX() - (owner.controller.getPreferredSize().width/2)), (int) (location.getY() - (owner.controller.getPreferredSize().height)));
		}
	}
}
