package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

/**
 * Shows the file archive when its tool switch button gets selected.
 */
final class ArchiveItemListener implements ItemListener {
	ToolSwitchPanel panel;

	ArchiveItemListener(ToolSwitchPanel panel) {
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent event) {
		if(event.getStateChange() == ItemEvent.SELECTED) {
			SwingUtilities.invokeLater(new DeferredSelectTask(this));
		}
	}
}
