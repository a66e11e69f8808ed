package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class BrowseListener implements ActionListener
{
	private FileArchiveImportPanel dialog;

	BrowseListener(FileArchiveImportPanel dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		FileArchiveImportPanel panel = dialog;
		File initialPath = SystemPreferences.getInstance().getLastDirectory();

		// The chooser is cached in a static field. The last directory from preferences is used
		// only when the chooser is first created.
		ImportArchiveFileChooser chooser = ImportArchiveFileChooser.instance;
		if (chooser == null) {
			chooser = new ImportArchiveFileChooser(initialPath);
			ImportArchiveFileChooser.instance = chooser;
		}

		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		File newFile = chooser.chooseFile();
		// A null result is treated as a cancelled choice and leaves the panel's file unchanged.
		if (newFile != null) panel.setFile(newFile);
	}
}
