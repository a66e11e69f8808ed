/*
 * Shows the host's master effects view when the toggle becomes selected; deselection events are
 * ignored.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MasterEffectsToggleListener implements ItemListener {
	private ToolSwitchPanel owner;

	MasterEffectsToggleListener(ToolSwitchPanel owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent event) {
		if(event.getStateChange() == ItemEvent.SELECTED) {
			owner.host.showMasterEffects();
		}
	}
}
