/*
 * Loads the chooser's currently selected file into the preview whenever the selection property
 * fires.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import org.jdesktop.swingx.JXImageView;

final class ImagePreviewListener
	implements PropertyChangeListener
{
	private ImageFileChooser chooser;
	private JXImageView preview;
	
	ImagePreviewListener(ImageFileChooser fc, JXImageView pv) {
		chooser = fc;
		preview = pv;
	}
	
	public final void propertyChange(PropertyChangeEvent evt) {
		try {
			File f = chooser.getSelectedFile();
			// Null and non-regular selections such as directories leave the previous image shown;
			// an IOException from loading is caught and dropped.
			if (f != null && f.isFile()) {
				preview.setImage(f);
			}
		} catch (IOException ioe) {
		}
	}
}
