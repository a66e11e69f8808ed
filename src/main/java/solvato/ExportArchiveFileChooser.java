package solvato;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Single instance of a file chooser used to get the location where to export
 * the selected filearchive to.
 *
 */
public final class ExportArchiveFileChooser extends PersistentFileChooser {

	public static ExportArchiveFileChooser instance;
	private Localizer translator;

	/**
	 * @param currentDir is the working directory.
	 */
	public ExportArchiveFileChooser(File currentDir) {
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

		setDialogTitle(translator.getString("filearchive/dialogs/filechooser[@id='export_filearchive']/title"));

		setDialogType(JFileChooser.SAVE_DIALOG);
		addChoosableFileFilter(new UfaFileFilter());
		setFileSelectionMode(JFileChooser.FILES_ONLY);

		setApproveButtonText(translator.getString("setup/keymap/fc_export/jbutton[@id='export']/text"));
		setApproveButtonToolTipText(translator.getString("setup/keymap/fc_export/jbutton[@id='export']/tt"));
	}

	/**
	 * Can be used to show the file chooser for selecting a single file
	 * in a parent context of an application.<br>
	 * The extension of the selected filter is appended if missing.
	 *
	 * @return a file the user has selected, or null if the chooser has been cancelled
	 */
	@Override
	public final File chooseFile() {
		File returnFile = null;

		int result = showSaveDialog(MainWindow.getInstance());
		// Any result other than error or cancel counts as approval. Cancel or Escape returns null.
		if ((result != JFileChooser.ERROR_OPTION) && (result != JFileChooser.CANCEL_OPTION)) {              // CANCEL or ESCAPE was invoked?
			returnFile = getSelectedFile();

			FileFilter filter = getFileFilter();
			if (filter instanceof ExtensionFileFilter) {
				// The extension is appended only when the active filter is an ExtensionFileFilter.
				// Any other filter keeps the name as typed.
				String requiredExt = ((ExtensionFileFilter) filter).getExtension();

				String ext = FileUtils2.getExtension(returnFile);
				// The check is case-sensitive and adds to any other extension. With "ufa", "mix"
				// becomes "mix.ufa" and "mix.txt" becomes "mix.txt.ufa".
				if ((ext == null) || (!ext.equals(requiredExt))) {
					returnFile = new File(returnFile.getAbsolutePath() + "." + requiredExt);
				}
			}

			// The existence check runs after the extension is added, so it tests the name that
			// will actually be written. confirmOverwrite's result is what gets returned.
			if (returnFile.exists()) {
				returnFile = confirmOverwrite(returnFile);
			}
		}

		return returnFile;
	}
}
