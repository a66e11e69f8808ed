/*
 * Sets up an open dialog for single regular files that offers only the image filter, because the
 * accept-all filter is removed. It also places a 200 by 200 read-only image view beside the list.
 */
package solvato;

import java.awt.Dimension;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.jdesktop.swingx.JXImageView;

public final class ImageFileChooser
	extends PersistentFileChooser
{
	public static ImageFileChooser instance;
	
	/**
	 * Sets up the file chooser with the image filter and a preview
	 * of the selected file.
	 */
	@Override
	protected final void setUpComponents() {
		this.setDialogType(this.OPEN_DIALOG);
		this.setFileSelectionMode(JFileChooser.FILES_ONLY);
		this.setAcceptAllFileFilterUsed(false);
		FileFilter ff = new ImageFileFilter();
		this.addChoosableFileFilter(ff);
		this.setMultiSelectionEnabled(false);
		JXImageView view = new JXImageView();
		view.setPreferredSize(new Dimension(200, 200));
		view.setDragEnabled(false);
		view.setEditable(false);
		// The listener reloads the preview each time the selected file changes, so the accessory
		// follows the user's selection.
		this.addPropertyChangeListener(
			JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, 
			new ImagePreviewListener(this, view));
		this.setAccessory(view);
	}
}
