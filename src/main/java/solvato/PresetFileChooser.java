package solvato;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The file chooser dialog used for loading a preset file.
 */
public final class PresetFileChooser
	extends PersistentFileChooser
{
	/**
	 * Assigned in setUpComponents and used for the dialog title and the button label.
	 */
	private PanelFactory localizer;
	public static PresetFileChooser instance;
	
	public PresetFileChooser() {
		super();
	}

	/**
	 * When preferences hold a last directory, it is preselected after super(startDir).
	 */
	public PresetFileChooser(File startDir) {
		super(startDir);
		File dir = preferences.getLastDirectory();
		if (dir != null) {
			setSelectedFile(dir);
		}
	}
	
	/**
	 * Sets up the file chooser with filters and labels from the
	 * localizer, respectively.
	 */
	@Override
	protected final void setUpComponents() {
		localizer = PanelFactory.getInstance();
		this.setDialogTitle(
			localizer.getString("master/equalizer/"+
							 "jdialog[@id='presetdialog_load']/"+
							 "title"));
		this.setDialogType(this.OPEN_DIALOG);
		FileFilter ff = new PresetFileFilter();
		this.addChoosableFileFilter(ff);
		this.setApproveButtonText(
			localizer.getString("master/equalizer/"+
							 "jdialog[@id='presetdialog_load']/"+
							 "jbutton[@id='load']/"+
							 "text"));
		this.setFileSelectionMode(JFileChooser.FILES_ONLY);
	}
	
	/**
	 * Shows the chooser and returns the selected file, if any;
	 * otherwise <code>null</code> will be returned.
	 */
	@Override
	public final File chooseFile() {
		// Any result other than cancel or error returns the selected file; otherwise the result is
		// null.
		File file = null;
		int ret = this.showOpenDialog(MainWindow.getInstance());
		if (ret != JFileChooser.CANCEL_OPTION && ret != JFileChooser.ERROR_OPTION) {
			file = this.getSelectedFile();
		}
		return file;
	}
}
