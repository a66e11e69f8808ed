/*
 * Middle-console strip with two toggle buttons, playlists and waitlist, placed in row 1 of a
 * two-row table whose row 0 height comes from the skin's navigation offset. Clicking a button
 * calls setCard, which only records the card name in preferences. The constructor and updateUI
 * follow the same order: load both skin layouts, apply the layout (panel bounds and button
 * columns), recheck the stored card, then set row 0's height. loadPanelSkin reads bounds and
 * optional offsets from the skin XML into a PanelSkinSettings.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Point;
import java.util.logging.Level;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.jdom.Element;

/**
 * Panel for the middle MixerConsole 
 */
public final class MiddleConsolePanel3 extends SkinnablePanel {

	/**
	 * Playlists button
	 */
	private SkinButton playlistsButton;

	/**
	 * Waitlist button
	 */
	private SkinButton waitlistButton;

	/**
	 * The panel layout
	 */
	private TableLayout tableLayout3;

	/**
	 * Creates the button panel for the middle mixer console
	 */
	public MiddleConsolePanel3( DualSoundPlayerPanel dualPlayerPanel ) {
		super( dualPlayerPanel );

		normalLayout = new PanelSkinSettings( "dualsoundplayer/middleconsole[@mode='playlists']/panel3" );
		waitListLayout = new PanelSkinSettings( "dualsoundplayer/middleconsole[@mode='waitlist']/panel3" );

		setOpaque( false );

		// Row 0 starts at 19 pixels and is later replaced by navigationOffsetY; the buttons sit in
		// the 17-pixel row 1.
		double size[][] = { { TableLayout.FILL }, { 19, 17 } };

		tableLayout = new TableLayout( size );

		this.setLayout( tableLayout );

		// Create navigation panel for the player panels
		JPanel panel = new JPanel();
		panel.setOpaque( false );

		// Create and load the buttons
		playlistsButton = new SkinButton();
		playlistsButton.addActionListener( new Playlists2ButtonListener( this ) );

		waitlistButton = new SkinButton();
		waitlistButton.addActionListener( new WaitlistButtonListener( this ) );

		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add( playlistsButton );
		buttonGroup.add( waitlistButton );

		// Add themed navigation panel to screen
		navigationPanel = panel;
		this.add( navigationPanel, "0,1" );

		// load the skin settings of both layouts
		loadPanelSkin( normalLayout );
		loadPanelSkin( waitListLayout );

		// Both buttons take their skin from the playlists-mode path regardless of the current
		// mode.
		playlistsButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='playlists']/panel3/navi/togglebutton[@id='panel3_2playlists']" );
		waitlistButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='playlists']/panel3/navi/togglebutton[@id='panel3_waitlist']" );

		applyLayout();

		// May click a button, which writes the card preference through setCard.
		loadSpecifics();

		if ( tableLayout != null ) {
			// For example, a skin with navigation_panel_offset_y 25 makes row 0 25 pixels tall,
			// pushing the buttons down; without the attribute the offset is 0.
			tableLayout.setRow( 0, normalLayout.navigationOffsetY );
		}
	}

	/**
	 * Show the stored last selected card
	 */
	public final void selectCard() {
		// The free edition always clicks playlists; otherwise the stored name decides. A stored
		// waitlist card whose button is hidden, or an unknown name, results in no click at all.
		String cardName = SystemPreferences.getInstance().getMiddleConsolePanel3Card();

		if ( AudioPlayer.isFree() ) {
			if ( playlistsButton != null ) {
				playlistsButton.doClick();
				return;
			}
		} else if ( cardName.equals( "card.2playlists" ) ) {
			playlistsButton.doClick();
			return;
		} else if ( cardName.equals( "card.waitlist" ) ) {
			if ( waitlistButton != null && waitlistButton.isVisible() ) {
				waitlistButton.doClick();
				return;
			}
		}
	}

   /**
     * Read individual layouts from the skin and apply
     * them to the panels
     */
	@Override
	public final void loadPanelSkin( PanelSkinSettings layout ) {
		// With no skin loaded, the settings are left untouched.
		if ( skin == null ) {
			logger.warning( "No skin loaded!" );
			return;
		}

		logger.info( "Skinning MiddleConsole Panel..." );

		try {
			// A missing element or required attribute throws inside this block and is logged;
			// fields assigned before the failure keep their new values.
			Element element = skin.findXmlElement( layout.xmlPath );
			Element element2 = element.getChild( "settings" );
			layout.location = new Point( element2.getAttribute( "x" ).getIntValue(), element2.getAttribute( "y" ).getIntValue() );
			layout.size = new Dimension( element2.getAttribute( "width" ).getIntValue(), element2.getAttribute( "height" ).getIntValue() );

			// Both offsets are optional: a missing attribute is ignored and the previous value
			// remains, which is 0 after reset.
			try {
				layout.navigationOffsetY = element2.getAttribute( "navigation_panel_offset_y" ).getIntValue();
			} catch ( Exception ex ) {}

			try {
				layout.contentOffsetY = element2.getAttribute( "content_panel_offset_y" ).getIntValue();
			} catch ( Exception ex ) {}
		} catch ( Exception exception ) {
			logger.log( Level.WARNING, "Skin is corrupt! Couldn't load panel settings.", exception );
		}
	}

	/**
	 * Layout the component
	 */
	@Override
	public final void applyLayout() {
		playlistsButton.isSelected();
		// Bounds come from whichever skin layout is current, so loadPanelSkin must have filled it
		// first.
		PanelSkinSettings layout = getCurrentLayout();

		setSize( layout.size );
		setLocation( layout.location );

		// Columns run as a leading FILL, then playlists in column 1, then waitlist when it is
		// visible and feature 10 is available, then a trailing FILL that centres the buttons. For
		// example: fill 0, playlists 1, waitlist 2, fill 3.
		double size[][] = { { TableLayout.FILL, TableLayout.MINIMUM }, { TableLayout.FILL } };
		tableLayout3 = new TableLayout( size );
		navigationPanel.setLayout( tableLayout3 );

		navigationPanel.remove( playlistsButton );
		navigationPanel.add( playlistsButton, "1,0" );

		if ( waitlistButton.isVisible() ) {
			int column = tableLayout3.getNumColumn();
			tableLayout3.insertColumn( column, TableLayout.MINIMUM );
			navigationPanel.remove( waitlistButton );

			if ( AudioPlayer.isFeatureAvailable( 10 ) ) {
				navigationPanel.add( waitlistButton, column + ",0" );
			}
		} else {
			navigationPanel.remove( waitlistButton );
		}

		int column = tableLayout3.getNumColumn();
		tableLayout3.insertColumn( column, TableLayout.FILL );

		navigationPanel.doLayout();
	}

	/**
	 * Load player specific settings
	 */
	@Override
	protected final void loadSpecifics() {
		// Reselects only when the stored card's button is hidden; a visible stored card is left as
		// is.
		String cardName = preferences.getMiddleConsolePanel3Card();

		if ( ( cardName.equals( "card.2playlists" ) && playlistsButton.isVisible() == false ) || ( cardName.equals( "card.waitlist" ) && waitlistButton.isVisible() == false ) ) {
			// choose default player if the seletcted player is not visible
			selectCard();
		}
	}

	/**
	 * Displays the given card of the content panel
	 * @param panelName
	 */
	public final void setCard( String panelName ) {
		// Only the preference is written; neither card name changes anything else in this panel.
		preferences.setMiddleConsolePanel3Card( panelName );

		if ( panelName.equals( "card.2playlists" ) ) {
			;
		} else if ( panelName.equals( "card.waitlist" ) ) {
			;
		}
	}

	@Override
	public final void updateUI() {
		// Without a skin nothing is reloaded, so the earlier layout stays.
		if ( skin == null ) {
			return;
		}

		// Resetting first stops values missing from the new skin from carrying over from the old
		// one.
		normalLayout.reset();
		waitListLayout.reset();
		loadPanelSkin( normalLayout );
		loadPanelSkin( waitListLayout );
		applyLayout();
		loadSpecifics();

		if ( tableLayout != null ) {
			tableLayout.setRow( 0, normalLayout.navigationOffsetY );
		}
	}
}
