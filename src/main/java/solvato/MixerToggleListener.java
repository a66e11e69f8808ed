/*
 * Switches the host to its mixer view on selection only; deselect events do nothing.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MixerToggleListener implements ItemListener {
	private ToolSwitchPanel owner;

	MixerToggleListener(ToolSwitchPanel owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent event) {
		if(event.getStateChange() == ItemEvent.SELECTED) {
			owner.host.showMixer();
		}
	}
}
