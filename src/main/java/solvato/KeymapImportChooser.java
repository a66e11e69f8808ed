package solvato;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The special file chooser for the keyboard keymap import feature.
 */
public final class KeymapImportChooser
	extends PersistentFileChooser
{
	private Localizer localizer;
	public static KeymapImportChooser instance;
	
	public KeymapImportChooser() {
		super();
	}

	/**
	 * When preferences hold a last directory, it is preselected after super(startDir).
	 */
	public KeymapImportChooser(File startDir) {
		super(startDir);
		File dir = preferences.getLastDirectory();
		if (dir != null) {
			setSelectedFile(dir);
		}
	}
	
	/**
	 * Sets up the file chooser with filters and labels from the
	 * localizer or constants, respectively.
	 */
	@Override
	protected final void setUpComponents() {
		localizer = Localizer.getInstance();
		// Title and button texts come from the localizer under setup/keymap/fc_import.
		this.setDialogTitle(
			localizer.getString("setup/keymap/fc_import/"+
							 "jlabel[@id='fc_title']/text"));
		this.setDialogType(this.OPEN_DIALOG);
		FileFilter ff = new UkmFileFilter();
		this.addChoosableFileFilter(ff);
		this.setFileSelectionMode(JFileChooser.FILES_ONLY);
		this.setApproveButtonText(
			localizer.getString("setup/keymap/fc_import/"+
							 "jbutton[@id='import']/text"));
		this.setApproveButtonToolTipText(
			localizer.getString("setup/keymap/fc_import/"+
							 "jbutton[@id='import']/tt"));		
	}
	
	/**
	 * Shows the chooser and returns the selected file, if any;
	 * otherwise <code>null</code> will be returned.
	 */
	@Override
	public final File chooseFile() {
		// Any result other than cancel or error (that is, approve) returns the selected file;
		// otherwise the result is null.
		File file = null;
		int ret = this.showOpenDialog(MainWindow.getInstance());
		if (ret != JFileChooser.CANCEL_OPTION && ret != JFileChooser.ERROR_OPTION) {
			file = this.getSelectedFile();
		}
		return file;
	}
}
