/*
 * Reacts only to items that become selected in the MIDI controller list. The manual entry reveals
 * the owner's manual panel and returns without saving. Any other entry hides that panel, rebuilds
 * the controller configuration and saves the settings.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener class to detect changes of MIDI device selection
 */
final class DeviceSelectionListener implements ItemListener
{
	private MidiSetupPanel2 owner;

	DeviceSelectionListener(MidiSetupPanel2 owner_)
	{
		owner=owner_;
	}

	public final void itemStateChanged (ItemEvent e)
	{
		if (e.getStateChange()!=ItemEvent.SELECTED) return;

		MidiDeviceItem item=(MidiDeviceItem) e.getItem();
		if (item==null) return;
		// This check runs before saveSettings, so picking the manual entry stores nothing until a
		// later save.
		if(item.getKey().equals(MidiActionReceiver.MANUAL_DEVICE))
		{
			owner.showDeviceController(null);
			owner.manualPanel.setVisible(true);
			return;
		}
		owner.manualPanel.setVisible(false);
		owner.showDeviceController(item);
		
		owner.saveSettings();
	}
}
