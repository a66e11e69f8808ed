/*
 * Middle-console panel with three toggle buttons (info, fading, sampler) in a navigation panel
 * above a CardLayout content panel. Each button's listener calls setCard, which stores the card
 * name in preferences, shows that card and refreshes the info content. The fading and sampler
 * cards are created only when features 10 and 19 are available; the info card is always added.
 * applyLayout arranges the buttons in rows or columns according to the skin's layoutMode. refresh
 * rechecks the stored card and clicks the matching button, falling back to info.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Panel for the middle MixerConsole 
 */
public final class MiddleConsolePanel2 extends SkinnablePanel {

	/**
	 * Info button
	 */
	private SkinButton infoButton;

	/**
	 * Fading button
	 */
	private SkinButton fadingButton;

	/**
	 * Sampler button
	 */
	private SkinButton samplerButton;

	/**
	 * The fading panel
	 */
	private PlayerConsolePanel fadingPanel;

	/**
	 * The info panel
	 */
	private AdvertisingPanel infoPanel;
	/**
	 * Stays null unless feature 19 is available, so callers must check it before use.
	 */
	public SampleBankPanel samplePlayer;

	/**
	 * The panel content card layout
	 */
	private CardLayout cardLayout;

	/**
	 * The panel layout
	 */
	private TableLayout tableLayout2;

	/**
	 * Creates the button panel for the middle mixer console
	 */
	public MiddleConsolePanel2( DualSoundPlayerPanel dualPlayerPanel ) {
		super( dualPlayerPanel );

		// Settings for the playlists and wait-list skin modes; applySkinPanels fills them from the
		// skin, and applyLayout works from the current one.
		normalLayout = new PanelSkinSettings( "dualsoundplayer/middleconsole[@mode='playlists']/panel2" );
		waitListLayout = new PanelSkinSettings( "dualsoundplayer/middleconsole[@mode='waitlist']/panel2" );

		setOpaque( false );

		double size[][] = { { TableLayout.FILL }, { 0, 17, 0, TableLayout.FILL } };

		tableLayout = new TableLayout( size );

		// With no layout manager, the navigation and content panels keep only the bounds they are
		// given explicitly.
		this.setLayout( null );

		// Skin settings must be loaded before applyLayout, which reads the current layout's
		// layoutMode.
		applySkinPanels();

		// Create navigation panel for the player panels
		JPanel panel = new JPanel();
		panel.setOpaque( false );

		// Create and load the buttons
		infoButton = new SkinButton();
		infoButton.addActionListener( new InfoButtonListener( this ) );
		infoButton.setLocation( 0, 0 );
		infoButton.setSize( 80, 20 );

		fadingButton = new SkinButton();
		fadingButton.addActionListener( new FadingButtonListener( this ) );

		samplerButton = new SkinButton();
		samplerButton.addActionListener( new SamplerButtonListener( this ) );

		// The group keeps at most one of the three buttons selected, so the navigation behaves
		// like tabs.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add( infoButton );
		buttonGroup.add( fadingButton );
		buttonGroup.add( samplerButton );

		// Add themed navigation panel to screen
		navigationPanel = panel;
		this.add( navigationPanel );

		contentPanel = new JPanel();
		contentPanel.setOpaque( false );
		cardLayout = new CardLayout();
		contentPanel.setLayout( cardLayout );

		// The fading card exists only with feature 10; otherwise fadingPanel stays null and
		// refresh skips it.
		if ( AudioPlayer.isFeatureAvailable( 10 ) ) {
			getWidth();
			fadingPanel = new PlayerConsolePanel( dualPlayerPanel );
			// The card name must match the string FadingButtonListener passes to setCard, or
			// showing the card does nothing.
			cardLayout.addLayoutComponent( fadingPanel, "card.fading" );
			contentPanel.add( fadingPanel, "card.fading" );
		}

		if ( AudioPlayer.isFeatureAvailable( 19 ) ) {
			samplePlayer = new SampleBankPanel( dualPlayerPanel, getWidth() );
			cardLayout.addLayoutComponent( samplePlayer, "card.sampleplayer" );
			contentPanel.add( samplePlayer, "card.sampleplayer" );
		}

		// The info card is added unconditionally, which is why every fallback in selectCurrentCard
		// selects it.
		infoPanel = new AdvertisingPanel( dualPlayerPanel, getWidth() );
		cardLayout.addLayoutComponent( infoPanel, "card.info" );
		contentPanel.add( infoPanel, "card.info" );

		this.add( contentPanel );

		// Runs last because it places the buttons created above into the navigation panel.
		applyLayout();
	}

	/**
	 * Reloads the skin settings and the layout
	 */
	@Override
	public final void updateUI() {
		super.updateUI();

		// Relayout happens only once a skin is present; without one there are no settings to
		// apply.
		if ( skin != null ) {
			applySkinPanels();
			applyLayout();
		}
	}

	/**
	 * Show the stored last selected card
	 */
	private void selectCurrentCard() {
		// The free edition always gets info. Otherwise the stored card is used if its button is
		// visible; with no stored match, professional editions get the sampler; anything else
		// falls through to info. Example: a stored card.fading with the fading button hidden skips
		// the return and clicks info at the end. Each click runs the button's listener, so setCard
		// stores the name again.
		String cardName = SystemPreferences.getInstance().getMiddleConsolePanel2Card();

		if ( AudioPlayer.isFree() ) {
			if ( infoButton != null ) {
				infoButton.doClick();
			}
			
			if( infoPanel != null ) {
				infoPanel.infoPanel.init();
			}
		} else if ( cardName.equals( "card.info" ) ) {
			infoButton.doClick();
			infoPanel.infoPanel.init();
			return;
		} else if ( cardName.equals( "card.fading" ) ) {
			if ( fadingButton != null && fadingButton.isVisible() ) {
				fadingButton.doClick();
				return;
			}
		} else if ( cardName.equals( "card.sampleplayer" ) ) {
			if ( samplerButton != null && samplerButton.isVisible() ) {
				samplerButton.doClick();
				return;
			}
		} else if ( AudioPlayer.isProfessional() || AudioPlayer.isProfessionalDemo() ) {
			if ( samplerButton.isVisible() && samplerButton != null ) {
				samplerButton.doClick();
				return;
			}
		}

		if ( infoButton != null ) {
			infoButton.doClick();
		}
	}

	/**
	 * Layout the component
	 */
	@Override
	protected final void applyLayout() {
		// Rebuilds the navigation table for the skin's layoutMode: 1 stacks the buttons in rows
		// and 0 lines them up in columns. Any other mode keeps the previous arrangement and only
		// reloads the button skins.
		super.applyLayout();

		PanelSkinSettings layout = getCurrentLayout();

		// Vertical layout: a FILL row on top, one MINIMUM row per visible button, then a closing
		// FILL row, which centres the stack. With all three buttons visible, row 0 is fill, the
		// sampler is in row 1, fading in row 2, info in row 3 and fill in row 4.
		if ( layout.layoutMode == 1 ) {
			double size[][] = { { TableLayout.FILL }, { TableLayout.FILL } };
			tableLayout2 = new TableLayout( size );
			navigationPanel.setLayout( tableLayout2 );

			navigationPanel.removeAll();

			if ( samplerButton.isVisible() ) {
				int row = tableLayout2.getNumRow();
				tableLayout2.insertRow( row, TableLayout.MINIMUM );

				navigationPanel.remove( samplerButton );
				// A visible button gets its row even when its feature is missing, but that row
				// stays empty.
				if ( AudioPlayer.isFeatureAvailable( 19 ) ) {
					navigationPanel.add( samplerButton, "0," + row );
				}
			} else {
				navigationPanel.remove( samplerButton );
			}

			if ( fadingButton.isVisible() ) {
				int row = tableLayout2.getNumRow();
				tableLayout2.insertRow( row, TableLayout.MINIMUM );

				navigationPanel.remove( fadingButton );
				if ( AudioPlayer.isFeatureAvailable( 10 ) ) {
					navigationPanel.add( fadingButton, "0," + row );
				}
			} else {
				navigationPanel.remove( fadingButton );
			}

			int row = tableLayout2.getNumRow();
			tableLayout2.insertRow( row, TableLayout.MINIMUM );
			navigationPanel.remove( infoButton );
			navigationPanel.add( infoButton, "0," + row );

			row = tableLayout2.getNumRow();
			tableLayout2.insertRow( row, TableLayout.FILL );
		} else if ( layout.layoutMode == 0 ) {
			// Horizontal layout: a leading FILL column with info in column 1, then fading and
			// sampler appended as MINIMUM columns, then a trailing FILL. For example: fill 0, info
			// 1, fading 2, sampler 3, fill 4.
			double size[][] = { { TableLayout.FILL, TableLayout.MINIMUM }, { TableLayout.FILL } };

			tableLayout2 = new TableLayout( size );
			navigationPanel.setLayout( tableLayout2 );

			navigationPanel.removeAll();
			navigationPanel.remove( infoButton );
			navigationPanel.add( infoButton, "1,0" );

			if ( fadingButton.isVisible() ) {
				int column = tableLayout2.getNumColumn();
				tableLayout2.insertColumn( column, TableLayout.MINIMUM );
				navigationPanel.remove( fadingButton );
				
				if ( AudioPlayer.isFeatureAvailable( 10 ) ) {
					navigationPanel.add( fadingButton, column + ",0" );
				}
			} else {
				navigationPanel.remove( fadingButton );
			}

			if ( samplerButton.isVisible() ) {
				int column = tableLayout2.getNumColumn();
				tableLayout2.insertColumn( column, TableLayout.MINIMUM );
				navigationPanel.remove( samplerButton );
				
				if ( AudioPlayer.isFeatureAvailable( 19 ) ) {
					navigationPanel.add( samplerButton, column + ",0" );
				}
			} else {
				navigationPanel.remove( samplerButton );
			}

			int column = tableLayout2.getNumColumn();
			tableLayout2.insertColumn( column, TableLayout.FILL );
		}

		// Button skins follow the wait-list mode flag, independent of which layoutMode was applied
		// above.
		if ( preferences.isWaitListMode() ) {
			infoButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='waitlist']/panel2/navi/togglebutton[@id='panel2_info']" );
			fadingButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='waitlist']/panel2/navi/togglebutton[@id='panel2_fading']" );
			samplerButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='waitlist']/panel2/navi/togglebutton[@id='panel2_sampler']" );
		} else {
			infoButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='playlists']/panel2/navi/togglebutton[@id='panel2_info']" );
			fadingButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='playlists']/panel2/navi/togglebutton[@id='panel2_fading']" );
			samplerButton.loadSingleSkin( "dualsoundplayer/middleconsole[@mode='playlists']/panel2/navi/togglebutton[@id='panel2_sampler']" );
		}

		// Forces the new constraints onto the buttons right away instead of waiting for the next
		// validation.
		navigationPanel.doLayout();
	}

	/**
	 * Resets before loading so that values the skin omits fall back to the PanelSkinSettings.reset
	 * defaults, such as layoutMode 0 and offset 0. The wait-list layout is reloaded only when
	 * isUM25 is set; otherwise it keeps its earlier values.
	 */
	private void applySkinPanels() {
		if ( preferences.isUM25() ) {
			normalLayout.reset();
			waitListLayout.reset();

			super.loadPanelSkin( normalLayout );
			super.loadPanelSkin( waitListLayout );
		} else {
			// apply the default skin
			normalLayout.reset();
			super.loadPanelSkin( normalLayout );
		}
	}

	/**
	 * Load player specific settings
	 */
	@Override
	protected final void loadSpecifics() {
		// Reselects only when the stored card's button is hidden. For example, card.sampleplayer
		// with the sampler hidden ends in a click on info; a visible stored card is left alone.
		String cardName = preferences.getMiddleConsolePanel2Card();

		if ( ( cardName.equals( "card.sampleplayer" ) && samplerButton.isVisible() == false ) || ( cardName.equals( "card.fading" ) && fadingButton.isVisible() == false ) ) {
			// choose default player if the seletcted player is not visible
			selectCurrentCard();
		}
	}

	/**
	 * Displays the given card of the content panel
	 * @param panelName
	 */
	public final void setCard( String panelName ) {
		// The name is stored before the card is shown, so it is saved even when no card by that
		// name exists; CardLayout.show then leaves the current card in place.
		preferences.setMiddleConsolePanel2Card( panelName );

		if ( cardLayout != null ) {
			cardLayout.show( contentPanel, panelName );
		}

		// The info card's content is refreshed each time it is shown.
		if ( panelName.equals( "card.info" ) ) {
			if( infoPanel != null ) {
				infoPanel.infoPanel.updateIt();
			}
		}
	}

	public final void refresh() {
		// Validates the stored card first, refreshes the fading player if it exists, then clicks
		// the button for the stored card.
		loadSpecifics();

		if ( fadingPanel != null ) {
			fadingPanel.playerPanel.refresh();
		}

		selectCurrentCard();
	}

	/**
	 * Sets the panel visibility
	 * @param    b                   a  boolean
	 */
	@Override
	public final void setVisible( boolean b ) {
		super.setVisible( b );
	}
}
