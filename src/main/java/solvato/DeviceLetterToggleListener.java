/*
 * Enables both drive-letter lists only while the "change device letter" checkbox is selected, and
 * disables them when it is cleared.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DeviceLetterToggleListener implements ItemListener
{
	private FileArchiveImportPanel panel;

	DeviceLetterToggleListener(FileArchiveImportPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		panel.fromDeviceLetterBox.setEnabled(panel.deviceLetterCheckBox.isSelected());
		panel.toDeviceLetterBox.setEnabled(panel.deviceLetterCheckBox.isSelected());
	}
}
