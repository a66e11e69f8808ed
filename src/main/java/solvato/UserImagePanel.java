/*
 * Displays a user-chosen image centred in the panel, with a clickable label that shows a load
 * prompt when empty or a spinner while loading. Loading is handed to ImageLoadTask on its own
 * thread. The task reads and writes this panel's package-visible icon, image, label, preferences
 * and logger, and calls back showLoading and scaleImage. The constructor restores the stored path,
 * chooseImage loads a file picked in a shared chooser, and updateUI resizes the panel to its
 * parent and rescales.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel showing a user selected image. 
 */
public final class UserImagePanel extends JPanel {

	/**
	 * The vertical padding value
	 */
	private int verticalPadding = 5;

	/**
	 * The horizontal padding value
	 */
	private int horizontalPadding = 5;

	/**
	 * The panel width
	 */
	private int width;

	/**
	 * The panel height
	 */
	private int height;

	/**
	 * The resource lookup
	 */
	Localizer resourceLookup;
	/**
	 * ImageLoadTask stores the loaded file's path here, or null when the image is removed.
	 */
	SystemPreferences preferences;

	/**
	 * The logger
	 */
	Logger logger = Logger.getLogger( getClass().getName() );

	/**
	 * The image
	 */
	Image image = null;

	/**
	 * The image icon
	 */
	ImageIcon icon = null;

	/**
	 * Shows the load prompt, the loading icon or nothing; its mouse handler opens the chooser or
	 * the popup menu.
	 */
	JLabel label;

	/**
	 * The parent panel
	 */
	private ComponentPanel parent;

	/**
	 * The loading icon
	 */
	private ImageIcon loadingIcon;

	/**
	 * Creates a new panel.
	 */
	public UserImagePanel( ComponentPanel componentPanel, int width, int height ) {
		this.parent = componentPanel;
		this.resourceLookup = Localizer.getInstance();
		this.preferences = SystemPreferences.getInstance();
		Skin2.getInstance();

		this.width = width;
		this.height = height;

		setLayout( new BorderLayout() );

		setOpaque( false );

		label = new JLabel();
		label.setHorizontalAlignment( JLabel.CENTER );
		label.setVerticalAlignment( JLabel.CENTER );
		label.setForeground( SkinManager.white );
		label.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		label.addMouseListener( new UserImageMouseAdapter( this ) );
		add( label, BorderLayout.CENTER );

		// A null stored path shows the load prompt instead of reading a file.
		String imagePath = preferences.getUserImage();
		if ( imagePath == null ) {
			loadImage( null );
		} else {
			loadImage( new File( imagePath ) );
		}
	}

	@Override
	public final void updateUI() {
		super.updateUI();

		if ( parent != null ) {
			this.width = parent.getWidth();
			this.height = parent.getHeight() - 17;
			setLocation( 0, 0 );
			setSize( width, height );

			// rescale image
			scaleImage();
		}
	}

	public final void showLoading( boolean show ) {
		// The loading icon is read from the classpath once and then reused.
		if ( loadingIcon == null ) {
			loadingIcon = new ImageIcon( getClass().getResource( "/res/pics/stuff/ajax-loader-black.gif" ) );
		}

		// Clearing the text and image and repainting before setting the icon removes the old
		// picture while the new one loads.
		if ( show ) {
			label.setText( "" );
			image = null;
			repaint();
			
			label.setIcon( loadingIcon );
		} else {
			label.setIcon( null );			
		}
	}

	public final void chooseImage() {
		if ( ImageFileChooser.instance == null ) {
			ImageFileChooser.instance = new ImageFileChooser();
		}

		File image = ImageFileChooser.instance.chooseFile();
		if ( image != null ) {
			MainWindow.getInstance().setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
			// loadImage only starts a thread, so the wait cursor is restored as soon as loading
			// begins.
			loadImage( image );
			MainWindow.getInstance().setCursor( Cursor.getDefaultCursor() );
		}
	}

	/**
	 * The image is used unchanged when the icon exactly fills the panel minus 5 pixels of padding
	 * per side. Otherwise it is scaled along one axis, with -1 keeping the aspect ratio. Example:
	 * a 200x150 panel and a 400x100 icon give ratio 4; 4*150=600 exceeds 190, so ratio becomes 0
	 * and the image is scaled to width 190. A 100x100 icon keeps ratio 1 and is scaled to height
	 * 140.
	 */
	public final void scaleImage() {
		if ( icon == null ) {
			return;
		}
		
		// scale width and height to the correct ratio
		if (  ( height - 2 * verticalPadding ) == icon.getIconHeight() && ( width - 2 * horizontalPadding ) == icon.getIconWidth() ) {
			this.image = icon.getImage();
		} else {
			double ratio = (double) icon.getIconWidth() / (double) icon.getIconHeight();
	
			// switch the scaling axis if the image would not fit
			if ( ratio < 1 && ( width / ratio ) > ( height - 2 * verticalPadding ) ) {
				ratio = 2;
			} else if ( ratio > 1 && ( ratio * height ) > ( width - 2 * horizontalPadding ) ) {
				ratio = 0;
			}

			if (ratio < 1) {
				// scale by width
				int scaleWidth = ( width - 2 * verticalPadding );
				// The scaled instance is produced asynchronously, which is why ImageLoadTask waits
				// on a MediaTracker.
				image = icon.getImage().getScaledInstance( scaleWidth, -1, Image.SCALE_AREA_AVERAGING );
			} else {
				// scale by height
				int scaleHeight = ( height - 2 * horizontalPadding );
				image = icon.getImage().getScaledInstance( -1, scaleHeight, Image.SCALE_AREA_AVERAGING );
			}
		}
	}

	public final void loadImage( File file ) {
		// Each call starts its own thread and returns at once.
		Thread thread = new Thread( new ImageLoadTask( this, file ) );
		thread.start();
	}

	@Override
	public final void paintComponent( Graphics graphics ) {
		Graphics2D g2 = ( Graphics2D ) graphics; // cast to Graphics2D
		super.paintComponent( graphics );

		g2.setRenderingHints( SkinManager.getInstance().renderingHints );

		if ( this.image != null ) {
			// center image
			int moveX = ( width - image.getWidth( null ) ) / 2;
			int moveY = ( height - image.getHeight( null ) ) / 2;

			// draw on canvas
			g2.drawImage( image, moveX, moveY, null );
		}
	}
}
