/*
 * Builds the console panel that sits between the two players, with a skin-driven background image,
 * a cover panel and an info panel placed by absolute layout. Background image paths are read from
 * the skin into two PanelSkinSettings (playlist and waitlist mode), and applyBackground picks one
 * by the current wait-list preference; updateUI repeats both steps. Track-load events from
 * PlayerStateNotifier wait for the track picture to load and pass it to a new thread that updates
 * the cover. If the system property solvato.beatbuttons is true, the panel observes both audio
 * players and flashes one of two beat labels on each beat. The shared bounds rectangle is read by
 * the hover and click listeners.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdom.Element;

/**
 * The middle console of the dual player setup. It holds the cover
 * and info panels and a clickable link area.
 */
public final class MiddleConsolePanel extends JPanel implements Observer, PlayerStateListener {

	/**
	 * The main window this console belongs to.
	 */
	private DualSoundPlayerPanel mainWindow;
	
	/** The skin the middle console is loaded from. */
	private Skin2 skin;
	
	/**
	 * First blinking beat indicator.
	 */
	private JLabel beatLabel1;
	/**
	 * Second blinking beat indicator.
	 */
	private JLabel beatLabel2;
	
	private PanelSkinSettings playlistConsole;
	private PanelSkinSettings waitlistConsole;
	
	private SystemPreferences preferences;
	
	public MiddleConsolePanel2 infoPanel;
	
	public ComponentPanel coverPanel;
	
	public MiddleConsolePanel3 extraPanel;
	
	/**
	 * Logger for this class.
	 */
	Logger logger = Logger.getLogger(this.getClass().getName());
	
	/**
	 * The bounds of the clickable link area.
	 */
	Rectangle2D bounds = new Rectangle2D.Double(0, 0, 147, 45);
	
	/**
	 * Constructs this panel for the specified main window.
	 */
	public MiddleConsolePanel(DualSoundPlayerPanel mainWindow) {
		new Point(0, 0);
		playlistConsole = new PanelSkinSettings("dualsoundplayer/middleconsole[@mode='playlists']");
		waitlistConsole = new PanelSkinSettings("dualsoundplayer/middleconsole[@mode='waitlist']");
		preferences = SystemPreferences.getInstance();
		PanelFactory.getInstance();
		
		this.mainWindow = mainWindow;
		
		skin = Skin2.getInstance();
		// In this mode both skin paths are loaded and three sub-panels are created, but none are
		// added to this panel here.
		if (preferences.isUM25()) {
			setBackground(SkinManager.textBlack);
			setOpaque(true);
			setLayout(null);
			
			loadConsoleSkin(playlistConsole);
			loadConsoleSkin(waitlistConsole);
			applyBackground();
			
			coverPanel = new ComponentPanel(this.mainWindow);
			
			infoPanel = new MiddleConsolePanel2(this.mainWindow);
			
			extraPanel = new MiddleConsolePanel3(this.mainWindow);
			
		} else {
			setBackground(SkinManager.textBlack);
			setOpaque(true);
			setLayout(null);
			
			loadConsoleSkin(playlistConsole);
			applyBackground();
			
			coverPanel = new ComponentPanel(this.mainWindow);
			
			add(coverPanel);
			
			infoPanel = new MiddleConsolePanel2(this.mainWindow);
			
			add(infoPanel);
		}
		
	    // optional beat indicators, enabled by a system property
	    if(Boolean.valueOf(System.getProperty("solvato.beatbuttons", "false"))){
	    
	    	// Both labels are 20×20 at fixed positions (40,50) and (100,50), and start disabled,
	    	// so they paint black until a beat enables them.
	    	beatLabel1 = new BeatLabel(this);
	    	beatLabel1.setSize(20, 20);
	    	beatLabel1.setForeground(Color.red);
	    	beatLabel1.setBackground(Color.black);
	    	beatLabel1.setEnabled(false);
	    	beatLabel1.setLocation(40, 50);
	    	beatLabel1.setOpaque(true);
	    	add(beatLabel1);
	    	
	    	beatLabel2 = new BeatLabel(this);
	    	beatLabel2.setSize(20, 20);
	    	beatLabel2.setForeground(Color.red);
	    	beatLabel2.setBackground(Color.black);
	    	beatLabel2.setEnabled(false);
	    	beatLabel2.setLocation(100, 50);
	    	
	    	add(beatLabel2);
	    	
	    	((AudioPlayer) this.mainWindow.firstPlayer.settings).setBeatObserver(this);
	    	((AudioPlayer) this.mainWindow.secondPlayer.settings).setBeatObserver(this);
	    }    
		
		addMouseMotionListener(new HoverCursorListener2(this));
		addMouseListener(new LinkClickListener(this));
		// Registration comes last so that state events reach a panel whose sub-panels already
		// exist.
		PlayerStateNotifier.getInstance().addListener(this);
	}
	
	/**
	 * Reads the background image path of the given console from the skin.
	 */
	private void loadConsoleSkin(PanelSkinSettings panelSkin) {
		// With no skin, the settings' text keeps its previous value.
		if(skin == null) {
			logger.warning("No skin loaded!");
			return;
		}
		logger.info("Create MiddleConsole Skin...");
		try {
			Element lConsole;
			// A missing skin element hides the whole panel, and a found one shows it; when both
			// consoles are loaded, the later call decides visibility.
			if ((lConsole = skin.findXmlElement(panelSkin.xmlPath)) == null) {
				this.setVisible(false);
				return;
			}
			// A missing background child throws here, and the catch below logs it, leaving the
			// previous path in place.
			panelSkin.text = lConsole.getChild("background").getAttributeValue("img");
			this.setVisible(true);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Skin is corrupt! Couldn't load middleconsole background image path.", e);
			return;
		}
	}

	private void applyBackground() {
		BackgroundPanelUI pui = new BackgroundPanelUI();
		PanelSkinSettings panelSkin;
		// Wait-list mode selects the waitlist settings; otherwise the playlist settings are used.
		if (preferences.isWaitListMode()) {
			panelSkin = waitlistConsole;
		} else {
			panelSkin = playlistConsole;
		}
		URL url = skin.buildResourceUrl(panelSkin.text); 
		pui.backgroundUrl = url;
		setUI(pui);
		// Places the console directly right of the first player, at the top edge.
		setLocation(this.mainWindow.firstPlayer.getWidth(), 0);
	}
	
	public final void updateUI() {
		// JPanel's constructor calls updateUI before this class's fields are initialised, so skin
		// is null on that first call and the block below is skipped.
		super.updateUI();
		if(skin != null) {
			if (preferences.isUM25()) {
				loadConsoleSkin(playlistConsole);
				loadConsoleSkin(waitlistConsole);
			} else {
				loadConsoleSkin(playlistConsole);
			}
			applyBackground();
			// Sub-panels are stretched to this panel's width and keep their own height.
			if (coverPanel != null) {
				coverPanel.setSize(getWidth(), coverPanel.getHeight());
			}
			if (infoPanel != null) {
				infoPanel.setSize(getWidth(), infoPanel.getHeight());
			}
		}
	}

	public final void loadCoverArt(int panelIndex, Image picture) {
		// Each call starts a new thread, so cover updates run off the calling thread.
		Thread lCoverImageLoader = new Thread(new ArtistCoverImageUpdater(coverPanel.artistCover, panelIndex, picture));
		lCoverImageLoader.start();
	}

	public final void update(Observable o, Object arg) {
		
		if (o instanceof AudioPlayer) {
			
			// arg 1 flashes the first label and 2 the second; any other value is ignored.
			switch (((Integer)arg).intValue()) {
			
				case 1 :
					blinkBeat(beatLabel1, (AudioPlayer)o);
					break;
					
				case 2 :
					blinkBeat(beatLabel2, (AudioPlayer)o);
					break;
			}
		}
	}
	
	private void blinkBeat(JLabel beatLabel, Player player) {
		// Flash the beat
		Timer timer = new Timer(((int)(60000.0 / player.getTempo())), new BeatBlinkListener(this, beatLabel));
		// The timer does not repeat, so it fires BeatBlinkListener once, after a 100 ms initial
		// delay.
		timer.setInitialDelay(100);
		timer.setRepeats(false);
		
		beatLabel.setEnabled(true);
		timer.start();
	}

	public final void playerStateChanged(PlayerEvent event) {
		// Only event id 0 is handled, and an event with no track is ignored.
		if (event.eventId == 0) {
			Track aTrack = event.payload;
			
			if (aTrack == null) {
				return;
			}
			
			Image albumImage;
    	    
    	    albumImage = aTrack.getPicture();
    	    
    	    if (albumImage != null){
    	    	MediaTracker mediaTracker = new MediaTracker(this);
        	    mediaTracker.addImage(albumImage, 0);
        	    
        	    try {
        	    	// Blocks the notifying thread until the picture has finished loading; an
        	    	// interruption is logged and the picture is still passed on.
        	    	mediaTracker.waitForID(0);
        	    } catch (InterruptedException exception) {
        	    	logger.log(Level.WARNING, "", exception);
        	    }
    	    }

    	    SoundPlayerPanel player = event.player;
    	    // The player's id is used as the panel index for the cover update.
    	    int panelIndex = player.settings.getPlayerId();
    	    
    	    this.loadCoverArt(panelIndex, albumImage);
			
		}
	}	
	
}
