package solvato;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Single instance of a file chooser used to get the location where to export
 * data from the selected view to.
 *
 */
public final class ExportFileChooser extends PersistentFileChooser {

	public static ExportFileChooser instance;
	private Localizer translator;

	/**
	 * @param currentDir is the working directory.
	 */
	public ExportFileChooser(File currentDir) {
		super(currentDir);

		// Save dialogs start from the last save directory, not the last open directory.
		File lastDir = preferences.getLastSaveDirectory();
		if (lastDir != null) {
			setSelectedFile(lastDir);
		}
	}

	@Override
	protected final void setUpComponents() {
		translator = Localizer.getInstance();
		setDialogTitle(translator.getString("setup/keymap/fc_export/jlabel[@id='fc_title']/text"));
		setDialogType(JFileChooser.SAVE_DIALOG);
		addChoosableFileFilter(new UkmFileFilter());
		setFileSelectionMode(JFileChooser.FILES_ONLY);

		setApproveButtonText(translator.getString("setup/keymap/fc_export/jbutton[@id='export']/text"));
		setApproveButtonToolTipText(translator.getString("setup/keymap/fc_export/jbutton[@id='export']/tt"));
	}

	/**
	 * Can be used to show the file chooser for selecting a single file
	 * in a parent context of an application. <br>
	 * The extension of the selected filter is appended if missing.
	 *
	 * @return a file the user has selected, or <code>null</code>
	 * if the chooser has been cancelled
	 */
	@Override
	public final File chooseFile() {
		File returnFile = null;

		int result = showSaveDialog(MainWindow.getInstance());
		// CANCEL or ESCAPE was invoked?
		if ((result != JFileChooser.ERROR_OPTION) && (result != JFileChooser.CANCEL_OPTION)) {
			// Any result other than error or cancel counts as approval.
			returnFile = getSelectedFile();

			FileFilter filter = getFileFilter();
			// The extension is appended only when the active filter is an ExtensionFileFilter.
			if (filter instanceof ExtensionFileFilter) {
				String requiredExt = ((ExtensionFileFilter) filter).getExtension();

				String ext = FileUtils2.getExtension(returnFile);
				// A case-sensitive compare. A name with another extension still gets the required
				// one added after it.
				if ((ext == null) || (!ext.equals(requiredExt))) {
					returnFile = new File(returnFile.getAbsolutePath() + "." + requiredExt);
				}
			}

			// The existence check runs after the extension is added, so it tests the final name.
			if (returnFile.exists()) {
				returnFile = confirmOverwrite(returnFile);
			}
		}

		return returnFile;
	}
}
