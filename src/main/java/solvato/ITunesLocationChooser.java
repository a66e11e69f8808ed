package solvato;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Single instance of a file chooser used to browse for the iTunes location.
 */
public final class ITunesLocationChooser extends PersistentFileChooser {

	public static ITunesLocationChooser instance;
	private Localizer translator;

	public ITunesLocationChooser() {
	}

	/**
	 * @param currentDir is the working directory.
	 */
	public ITunesLocationChooser(File currentDir) {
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

		setDialogTitle(translator.getString("general/dialogs/jdialog[@id='fc_browse_itunes_location']/title"));

		setDialogType(JFileChooser.OPEN_DIALOG);
		addChoosableFileFilter(new JarFileFilter());
		setFileSelectionMode(JFileChooser.FILES_ONLY);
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
		setMultiSelectionEnabled(false);

		// Uses the first existing frame as parent, so at least one frame must exist when this is
		// called.
		int result = showOpenDialog(IconFrame.getFrames()[0]);
		// Any result other than error or cancel counts as approval.
		if ((result != JFileChooser.ERROR_OPTION) && (result != JFileChooser.CANCEL_OPTION)) {              // CANCEL or ESCAPE was invoked?
			returnFile = getSelectedFile();
		}

		return returnFile;
	}
}
