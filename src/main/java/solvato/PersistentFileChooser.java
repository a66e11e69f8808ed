/*
 * File chooser base that installs SkinFileChooserUI and reopens each new dialog at the bounds of
 * the previous one. After a selection it passes the chosen file to
 * SystemPreferences.setLastLoadDirectory. Subclasses supply setUpComponents, which the constructor
 * calls after the preferences field is set. The single- and multi-selection helpers show an open
 * or save dialog depending on the dialog type, and return null when the user cancels or an error
 * occurs.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * This is implement a file chooser dialog which overrides the default UI
 * behavior in a few places
 * 
 * 
 */
public abstract class PersistentFileChooser extends JFileChooser {

	private Logger logger;
	private Rectangle lastBounds;
	protected SystemPreferences preferences;
	private JDialog dialog;

	public PersistentFileChooser(File currentDirectory) {
		super(currentDirectory);
		logger = Logger.getLogger(getClass().getName());
		lastBounds = null;
		this.preferences = SystemPreferences.getInstance();
		setUpComponents();
	}

	/**
	 * Replaces the look-and-feel UI with SkinFileChooserUI each time the UI is refreshed,
	 * including during JFileChooser construction.
	 */
	@Override
	public void updateUI() {  
		super.updateUI();
		setUI(new SkinFileChooserUI(this));
	}

	public PersistentFileChooser() {
		this(SystemPreferences.getInstance().getLastDirectory());
	}

	/**
	 * The old dialog's bounds are captured before it is replaced, so a reopened chooser keeps the
	 * user's position and size. The first dialog uses default bounds.
	 */
	@Override
	public JDialog createDialog(Component w) {
		if (dialog != null) {
			lastBounds = dialog.getBounds();
		}
		dialog = super.createDialog(w);
		// The cast relies on the SkinFileChooserUI installed by updateUI.
		if (getRootPane() != null) {
			getRootPane().setDefaultButton(
					((SkinFileChooserUI) getUI()).getApproveButton(this));
		}

		if (lastBounds != null) {
			dialog.setBounds(lastBounds);
		}
		return dialog;
	}

	public final File[] showMultiFileDialog() {
		File[] files = null;
		setMultiSelectionEnabled(true);
		// When the dialog type is neither open nor save, no dialog is shown. 128 then passes the
		// check below, so the current selection is returned.
		int result = 128;
		if (getDialogType() == JFileChooser.OPEN_DIALOG) {
			result = showOpenDialog(MainWindow.getInstance());
		} else if (getDialogType() == JFileChooser.SAVE_DIALOG) {
			result = showSaveDialog(MainWindow.getInstance());
		}

		if (result != JFileChooser.CANCEL_OPTION
				&& result != JFileChooser.ERROR_OPTION) {
			files = getSelectedFiles();
		}

		if (files != null && files.length > 0) {
			// Only the first selected file is passed to the preferences.
			preferences.setLastLoadDirectory(files[0]);
		}

		return files;
	}

	public final File chooseFileInDirectory(File dir) {
		return showFileDialog(dir, MainWindow.getInstance());
	}

	public File chooseFile() {
		return showFileDialog(null, MainWindow.getInstance());
	}

	public final File chooseFileWithParent(Component parent) {
		return showFileDialog(null, parent);
	}

	private File showFileDialog(File dir, Component parent) {
		setMultiSelectionEnabled(false);
		if (dir != null)
			setCurrentDirectory(dir);
		File file = null;
		int result = 128;
		if (getDialogType() == JFileChooser.OPEN_DIALOG) {
			result = showOpenDialog(parent);
		} else if (getDialogType() == JFileChooser.SAVE_DIALOG) {
			result = showSaveDialog(parent);
		}

		if (result != JFileChooser.CANCEL_OPTION
				&& result != JFileChooser.ERROR_OPTION) {
			file = getSelectedFile();
		}

		if (file != null) {
			preferences.setLastLoadDirectory(file);
		}

		return file;
	}

	protected abstract void setUpComponents();

	public final void setFileName2(String name) {
		((MetalFileChooserUI) this.getUI()).setFileName(name);
	}

	/**
	 * The loop body always sets done, so the prompt is shown once. If it returns 1, a new file is
	 * picked with chooseFile, which yields null when that dialog is cancelled. Otherwise f is
	 * returned.
	 */
	public final File confirmOverwrite(File f) {
		boolean done = false;
		File file_to_use = f;
		String s = Localizer.getInstance().getString(
				"general/dialogs/dialog[@id='filechooser_file_exists']/jlabel[@id='message']");
		String s1 = Localizer.getInstance().getString(
				"general/dialogs/dialog[@id='filechooser_file_exists']/title");
		while (!done) {
			logger.info("file exists");
			int s0 = MessageDialogs.showOptionWithType(
					MainWindow.getInstance(), s, s1, 0, 1);
			if (s0 == 1) {
				file_to_use = chooseFile();
			}
			
			done = true;
		}
		return file_to_use;
	}
}
