package solvato;

import java.awt.Component;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.filechooser.FileFilter;

/**
 * File chooser used to select a filename for saving data.
 *  
 */
public final class SaveFileChooser extends PersistentFileChooser {

	/**singleton instance */
	private static SaveFileChooser instance;

	/**
	 * Returns singleton instance of FileChooser.
	 * 
	 */
	public static SaveFileChooser getInstance(File defaultDir) {
		// Created once. defaultDir is used only on the first call and ignored after that.
		if (instance == null) {
			SaveFileChooser fc = new SaveFileChooser(defaultDir);
			instance =  fc;
		}
		return instance;
	}
	
	private SaveFileChooser(File defaultDir) {
		super(defaultDir);
		// preferences comes from the superclass and must already be set by super(defaultDir).
		File f = preferences.getLastDirectory();
		if (f != null) {
			setSelectedFile(f);
		}
	}

	/**
	 * Creates a dialog for the given component.
	 * Sets the approvebutton to the default button on the rootpane.
	 * 
	 * @param parent  the parent component of the dialog.
	 */
	@Override
	public JDialog createDialog(Component parent) {
		JDialog dlg = super.createDialog(parent);
		JRootPane root = getRootPane();
		if (root != null) {
			// The UI must be a SkinFileChooserUI, or the cast throws.
			root.setDefaultButton(((SkinFileChooserUI)getUI()).getApproveButton(this));
		}
		return dlg;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setUpComponents() {
		setDialogType(PersistentFileChooser.OPEN_DIALOG);
		// Only the usb filter is added, so its extension is the one chooseSaveFile applies.
		addChoosableFileFilter(new UsbFileFilter(true));
		setMultiSelectionEnabled(false);
	}

	/**
	 * opens a dialog for selecting a file to open.
	 *
	 * @param directory	directory to start in
	 * @return File objet choosen
	 */
	public final File chooseOpenFile(File directory) {
		// The shared instance serves both open and save, so the dialog type is set before every
		// show.
		setDialogType(PersistentFileChooser.OPEN_DIALOG);
		return super.chooseFileInDirectory(directory);
	}

	/**
	 * opens a dialog for selecting the filename.
	 * The extension of the selected file filter is appended or replaces
	 * a different extension.
	 *
	 * @param directory	directory to start in
	 * @return File objet choosen
	 */
	public final File chooseSaveFile(File directory) {
		setDialogType(PersistentFileChooser.SAVE_DIALOG);
		File f = super.chooseFileInDirectory(directory);
		if (f != null) {
			// Only an ExtensionFileFilter changes the name; any other filter keeps the name as
			// typed.
			FileFilter ft = getFileFilter(); 
			if (ft instanceof ExtensionFileFilter) {
				ExtensionFileFilter ff = (ExtensionFileFilter)ft;
				String extension = FileUtils2.getExtension(f);
				// For example "bank" with filter extension "usb" becomes "bank.usb".
				if (extension == null || extension.equals("")) {
					f = new File(f.getAbsolutePath() + "." + ff.getExtension());
				} else {
					// The comparison is case-sensitive. The old extension is cut and the dot kept,
					// so "bank.xml" and "bank.USB" both become "bank.usb".
					if (! extension.equals(ff.getExtension())) {
						String path = f.getAbsolutePath();
						f = new File(path.substring(0, path.length() - extension.length()) + ff.getExtension());
					}
				}
			}
		}
		return f;
	}	
}
