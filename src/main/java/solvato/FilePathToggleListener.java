/*
 * Enables both path-fragment fields only while the "change file path" checkbox is selected.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FilePathToggleListener implements ItemListener
{
	private FileArchiveImportPanel panel;

	FilePathToggleListener(FileArchiveImportPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		panel.fromPathField.setEnabled(panel.filePathCheckBox.isSelected());
		panel.toPathField.setEnabled(panel.filePathCheckBox.isSelected());
	}
}
