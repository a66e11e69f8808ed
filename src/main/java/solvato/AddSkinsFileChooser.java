package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Single instance of a file chooser used to get the location of jar files
 * of skins.
 */
public final class AddSkinsFileChooser extends PersistentFileChooser {

	/**
	 * Created on the first getInstance() call. Later calls return the same chooser, so the
	 * directory passed at that first call is the only one used.
	 */
	private static AddSkinsFileChooser instance = null;
	private Localizer strings;

	/**
	 * Use <code>getInstance()</code> to get an instance.
	 */
	public AddSkinsFileChooser() {
	}

	/**
	 * @param currentDir is the working directory.
	 */
	private AddSkinsFileChooser(File currentDir) {
		// setSelectedFile below reads preferences, so the superclass constructor has to run before
		// it.
		super(currentDir);

		// Preselecting the last used directory makes the dialog open where the user last browsed.
		// A null preference keeps the superclass default.
		File lastDir = preferences.getLastDirectory();
		if (lastDir != null) {
			setSelectedFile(lastDir);
		}
	}

	/**
	 * @return the one and only instance (creates one if necessary)
	 */
	public static AddSkinsFileChooser getInstance() {
		if (instance == null) {
			// The start directory is read from preferences only here. Later preference changes do
			// not move an existing instance.
			File file = SystemPreferences.getInstance().getLastDirectory();
			instance = new AddSkinsFileChooser(file);
		}

		return instance;
	}

	@Override
	protected final void setUpComponents() {
		// Localized strings are looked up here, so the title and button texts follow the language
		// active when the chooser is set up.
		strings = Localizer.getInstance();
		setDialogTitle(strings.getString("general/dialogs/jdialog[@id='add_skins']/title"));
		setDialogType(JFileChooser.OPEN_DIALOG);

		addChoosableFileFilter(new JarFileFilter());
		setFileSelectionMode(JFileChooser.FILES_ONLY);

		setApproveButtonText(strings.getString("general/dialogs/jdialog[@id='add_skins']/jbutton[@id='add_skins']/text"));
		setApproveButtonToolTipText(strings.getString("general/dialogs/jdialog[@id='add_skins']/jbutton[@id='add_skins']/tt"));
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
		// Forces a single file, so getSelectedFile is the whole answer.
		setMultiSelectionEnabled(false);

		int result = showOpenDialog(MainWindow.getInstance());
		// Any result other than error or cancel counts as approval. Cancel, Escape and closing the
		// window all return null.
		if ((result != JFileChooser.ERROR_OPTION) && (result != JFileChooser.CANCEL_OPTION)) {              // CANCEL or ESCAPE was invoked?
			returnFile = getSelectedFile();
		}

		return returnFile;
	}
}
