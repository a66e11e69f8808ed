/*
 * Closes the import dialog when Cancel is pressed, without saving any settings or starting an
 * import.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelImportListener implements ActionListener
{
	private FileArchiveImportPanel panel;

	CancelImportListener(FileArchiveImportPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		FileArchiveImportPanel panel1 = panel;
		panel1.dialog.dispose();
	}
}
