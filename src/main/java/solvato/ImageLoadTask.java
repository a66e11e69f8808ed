/*
 * Loads an image file into a UserImagePanel on a worker thread, writing the panel's shared icon,
 * image and label fields and the stored image path. A null file resets the panel to its load
 * prompt and clears the stored path. Otherwise a loading indicator is shown, the file is read into
 * an ImageIcon and scaled by the panel, and a MediaTracker waits for the scaled image before the
 * indicator is cleared and the path is saved.
 */
package solvato;

import java.awt.MediaTracker;
import java.io.File;
import java.net.MalformedURLException;
import java.util.logging.Level;

import javax.swing.ImageIcon;

final class ImageLoadTask implements Runnable {

	/**
	 * The parent
	 */
	private UserImagePanel panel;

	/**
	 * The image to load
	 */
	private File file;

	ImageLoadTask( UserImagePanel userImagePanel, File image ) {
		this.panel = userImagePanel;
		this.file = image;		
	}
	
	public final void run() {
		if ( file == null ) {
			// show default panel
			panel.image = null;
			panel.repaint();
			panel.label.setText( panel.resourceLookup.getString( "middleconsole/userpanel/jbutton[@id='load_image']/label" ) );
			panel.label.setToolTipText( panel.resourceLookup.getString( "middleconsole/userpanel/jbutton[@id='load_image']/tt" ) );
			panel.preferences.setUserImage( null );
			return;
		}
		
		try {
			panel.showLoading( true );
			panel.icon = new ImageIcon( file.toURL() );
		} catch ( MalformedURLException e ) {
			panel.logger.log( Level.WARNING, "", e );
		}

		if ( panel.icon == null ) {
			panel.showLoading( false );
			return;
		}

		// ImageIcon reports -1 for width or height when the image could not be loaded.
		if ( panel.icon.getIconWidth() != -1 && panel.icon.getIconHeight() != -1 ) {
			panel.scaleImage();
			
			MediaTracker tracker = new MediaTracker( panel );
			tracker.addImage( panel.image, 0 );
			
			try {
				tracker.waitForID( 0 );
				if ( panel.image != null ) {
					panel.showLoading( false );
					panel.repaint();
					panel.label.setText( null );
					panel.label.setToolTipText( null );
				}
				panel.preferences.setUserImage( file.getAbsolutePath() );
			} catch ( InterruptedException e ) {
				panel.logger.log( Level.WARNING, "", e );
			}
		} else {
			panel.showLoading( false );
		}
	}
}
