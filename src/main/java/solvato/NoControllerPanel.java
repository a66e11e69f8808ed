package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The no controller panel shows info about the midi controllers if
 * there are no midi controllers found.
 */
public final class NoControllerPanel extends JPanel {

	/**
	 * The resource lookup
	 */
	private Localizer resourceLookup;

	/**
	 * The label shown if there is no controller
	 */
	public JLabel noControllerLabel;

	/**
	 * The controller panel
	 */
	public ConsoleModePanel controlPanel;

	/**
	 * Creates the panel
	 */
	public NoControllerPanel( DualSoundPlayerPanel dualPlayerPanel ) {
		super();
		
		Logger.getLogger( getClass().getName() );
		Skin2.getInstance();

		resourceLookup = Localizer.getInstance();

		setOpaque( false );

		// Outer rows and columns are PREFERRED (-2) and stay empty; the centre is FILL (-1) and
		// holds the label.
		double firstDimension[][] = { { -2, -1, -2 }, { -2, -1, -2 } };

		setLayout( new TableLayout( firstDimension ) );
		setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );

		buildLabel();
	}

	/**
	 * Creates the no controller label if needed and adds it
	 */
	public final void buildLabel() {
		// The label is built once; later calls only swap the control panel back out for it.
		if ( noControllerLabel == null ) {
			noControllerLabel = new AntialiasedLabel();
			resourceLookup.localize( noControllerLabel, "middleconsole/midipanel/jlabel[@id='no_controller']" );
			// Runs after localize, so the localized text is what gets underlined.
			noControllerLabel.setText( "<html><u>" + noControllerLabel.getText() + "</u></html>" );
			noControllerLabel.setHorizontalAlignment( SwingConstants.CENTER );
			noControllerLabel.setVerticalAlignment( SwingConstants.CENTER );
			noControllerLabel.setHorizontalAlignment( SwingConstants.CENTER );
			noControllerLabel.setForeground( SkinManager.white );
			noControllerLabel.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
			noControllerLabel.addMouseListener( new NoControllerMouseAdapter( this ) );
		}

		if ( controlPanel != null ) {
			remove( controlPanel );
		}

		// Cell 1,1 is the FILL centre, so the label takes all space inside the 5-pixel border.
		add( noControllerLabel, "1,1" );
	}

   /**
	* Updates the ui.
	* @overrides JComponent#updateUI() in class JComponent
	*/
	@Override
	public final void updateUI() {
		super.updateUI();
	}
}
