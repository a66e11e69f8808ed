package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.CardLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * The first panel of the middle console: the clock, the artist covers, the user's
 * image and the MIDI controller panel, one card at a time.
 */
public final class ComponentPanel extends SkinnablePanel {

	/**
	 * The navigation buttons
	 */
	private SkinButton clockButton;

	private SkinButton coverButton;

	private SkinButton imageButton;

	private SkinButton controllerButton;

	/**
	 * The clock card
	 */
	private ClockPanel2 clockPanel;

	/**
	 * The artist cover card
	 */
	public ArtistCoverPanel artistCover;

	/**
	 * The user image card
	 */
	private UserImagePanel userImagePanel;

	/**
	 * The MIDI controller card
	 */
	public NoControllerPanel noControllerPanel;

	/**
	 * The panel content card layout
	 */
	private CardLayout cardLayout;

	/**
	 * Creates the first panel of the middle console
	 */
	public ComponentPanel( DualSoundPlayerPanel dualPlayerPanel ) {
		super( dualPlayerPanel );

		normalLayout = new PanelSkinSettings( "dualsoundplayer/middleconsole[@mode='playlists']/panel1" );
		waitListLayout = new PanelSkinSettings( "dualsoundplayer/middleconsole[@mode='waitlist']/panel1" );

		setOpaque( false );
		this.setLayout( null );

		applySkinPanels();

		// Create the navigation buttons
		JPanel panel = new JPanel();
		panel.setOpaque( false );

		clockButton = new SkinButton();
		clockButton.addActionListener( new Panel1ButtonListener( this, "card.clock" ) );

		coverButton = new SkinButton();
		coverButton.addActionListener( new Panel1ButtonListener( this, "card.artistcover" ) );

		imageButton = new SkinButton();
		imageButton.addActionListener( new Panel1ButtonListener( this, "card.userimage" ) );

		controllerButton = new SkinButton();
		controllerButton.addActionListener( new Panel1ButtonListener( this, "card.controller" ) );

		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add( clockButton );
		buttonGroup.add( coverButton );
		buttonGroup.add( imageButton );
		buttonGroup.add( controllerButton );

		panel.add( clockButton );
		panel.add( coverButton );
		panel.add( imageButton );
		panel.add( controllerButton );

		navigationPanel = panel;
		this.add( navigationPanel );

		// Create the cards
		contentPanel = new JPanel();
		contentPanel.setOpaque( false );
		cardLayout = new CardLayout();
		contentPanel.setLayout( cardLayout );

		clockPanel = new ClockPanel2();
		contentPanel.add( clockPanel, "card.clock" );

		artistCover = new ArtistCoverPanel( dualPlayerPanel );
		contentPanel.add( artistCover, "card.artistcover" );

		PanelSkinSettings layout = getCurrentLayout();
		int width = layout.size != null ? layout.size.width : 0;
		int height = layout.size != null ? layout.size.height : 0;
		userImagePanel = new UserImagePanel( this, width, height );
		contentPanel.add( userImagePanel, "card.userimage" );

		noControllerPanel = new NoControllerPanel( dualPlayerPanel );
		contentPanel.add( noControllerPanel, "card.controller" );

		this.add( contentPanel );

		applyLayout();
	}

	/**
	 * Reloads the skin settings and the layout
	 */
	@Override
	public final void updateUI() {
		super.updateUI();

		if ( skin != null && clockButton != null ) {
			applySkinPanels();
			applyLayout();
		}
	}

	private void applySkinPanels() {
		normalLayout.reset();
		super.loadPanelSkin( normalLayout );
		if ( preferences.isUM25() ) {
			waitListLayout.reset();
			super.loadPanelSkin( waitListLayout );
		}
	}

	/**
	 * Layout the component
	 */
	@Override
	protected final void applyLayout() {
		super.applyLayout();

		String mode = preferences.isWaitListMode() ? "waitlist" : "playlists";
		String navi = "dualsoundplayer/middleconsole[@mode='" + mode + "']/panel1/navi/togglebutton[@id='";
		clockButton.loadSingleSkin( navi + "panel1_clock']" );
		coverButton.loadSingleSkin( navi + "panel1_artistcover']" );
		imageButton.loadSingleSkin( navi + "panel1_userimage']" );
		controllerButton.loadSingleSkin( navi + "panel1_controller']" );

		navigationPanel.doLayout();
	}

	/**
	 * Show the stored last selected card
	 */
	@Override
	protected final void loadSpecifics() {
		String cardName = SystemPreferences.getInstance().getMiddleConsolePanel1Card();

		if ( cardName.equals( "card.artistcover" ) ) {
			coverButton.doClick();
		} else if ( cardName.equals( "card.userimage" ) ) {
			imageButton.doClick();
		} else if ( cardName.equals( "card.controller" ) ) {
			controllerButton.doClick();
		} else {
			clockButton.doClick();
		}
	}

	/**
	 * Displays the given card of the content panel
	 * @param panelName
	 */
	public final void setCard( String panelName ) {
		preferences.setMiddleConsolePanel1Card( panelName );

		if ( cardLayout != null ) {
			cardLayout.show( contentPanel, panelName );
		}
	}

	/**
	 * Shows the stored card once the program is up
	 */
	public final void updateView() {
		loadSpecifics();
	}
}
