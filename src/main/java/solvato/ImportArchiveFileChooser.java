package solvato;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Single instance of a file chooser used to select a filearchive to import.
 *
 */
public final class ImportArchiveFileChooser extends PersistentFileChooser {

	public static ImportArchiveFileChooser instance;
	private Localizer translator;

	public ImportArchiveFileChooser() {
	}

	/**
	 * @param currentDir is the working directory.
	 */
	public ImportArchiveFileChooser(File currentDir) {
		super(currentDir);

		// Browsing starts from the last open directory.
		File lastDir = preferences.getLastDirectory();
		if (lastDir != null) {
			setSelectedFile(lastDir);
		}
	}

	@Override
	protected final void setUpComponents() {
		translator = Localizer.getInstance();

		setDialogTitle(translator.getString("filearchive/dialogs/filechooser[@id='import_filearchive']/title"));

		setDialogType(JFileChooser.OPEN_DIALOG);
		addChoosableFileFilter(new UfaFileFilter());
		setFileSelectionMode(JFileChooser.FILES_ONLY);

		setApproveButtonText(translator.getString("setup/keymap/fc_import/jbutton[@id='import']/text"));
		setApproveButtonToolTipText(translator.getString("setup/keymap/fc_import/jbutton[@id='import']/tt"));
	}

	/**
	 * Can be used to show the file chooser for selecting a single file
	 * in a parent context of an application.
	 *
	 * @return a file the user has selected, or null if the chooser has been cancelled
	 */
	@Override
	public final File chooseFile() {
		File returnFile = null;

		int result = showOpenDialog(MainWindow.getInstance());
		// Any result other than error or cancel counts as approval. Cancel or Escape returns null.
		if ((result != JFileChooser.ERROR_OPTION) && (result != JFileChooser.CANCEL_OPTION)) {              // CANCEL or ESCAPE was invoked?
			returnFile = getSelectedFile();
		}

		return returnFile;
	}
}
