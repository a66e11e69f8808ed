/*
 * Borderless, always-on-top strip that shows the playing and next tracks, a running clock, and
 * previous, skip, tray and full-mode buttons. The constructor places fixed-position components,
 * then replaces positions, fonts, colours and size with values from the skin's "minimode" XML
 * element when present. While visible it is registered with PlayerStateNotifier, and
 * playerStateChanged fills the labels and records the deck whose settings the clock reads. A Swing
 * timer calls MiniModeTimerListener every 100 ms. The companion listeners read and write the
 * package-visible fields dragOffset, countdownMode, playbackClock, snapDistance and screenSize.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;

import org.jdom.Element;

public final class MiniModeWindow extends JWindow implements PlayerStateListener{
    
    // distance in pixels at which the window snaps to the screen edges
    int snapDistance = 15;
    
    /**
     * Set by MiniModeClickListener on each press and subtracted by MiniModeDragListener while
     * dragging. It is null until the first press.
     */
    Point dragOffset;
    
    private Skin2 skin;
   
    private ImageIcon backgroundIcon;
    
    private JLabel backgroundLabel;
    
    private LabeledCheckBox modeToggle;
    
    private MarqueeLabel titleLabel;
    
    private MarqueeLabel artistLabel;
    
    /**
     * Shows the current track's length when the active deck changes, then the clock text on every
     * timer tick. Clicking it toggles countdownMode.
     */
    AntialiasedLabel timeLabel;
            
    /**
     * Shows the formatted length of the next deck's track, or is empty when that deck has none.
     */
    private AntialiasedLabel secondTimeLabel;
    
    private Timer clockTimer;
    
    /**
     * Settings of the active deck, which the timer reads for play position and length. It is null
     * until the first event with id 1.
     */
    Player playbackClock;
    
    SoundPlayerPanel currentDeck;
    
    /**
     * When false, the clock shows time left with a "- " prefix. When true, it shows time played.
     */
    boolean countdownMode;
        
    private Logger logger;
   
    private GraphicsConfiguration graphicsConfig;
        
    private Insets screenInsets;
       
    /**
     * Screen size minus only the bottom inset, used as the right and bottom snap limits. The top,
     * left and right insets are not subtracted.
     */
    Dimension screenSize;
    
    CueButton visualizer;
    
    PlayButton2 progressBar;
       
    public MiniModeWindow(){
            
            this.logger = Logger.getLogger(this.getClass().getName());
            
            this.modeToggle  = new LabeledCheckBox();
            
            this.skin = Skin2.getInstance();
            
            SystemPreferences.getInstance();
            
            this.modeToggle.setSelected(true);
        
            // Starts in the time-left display.
            this.countdownMode = false;
            
            this.graphicsConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().
                                                                     getDefaultScreenDevice().
                                                                     getDefaultConfiguration();
            
            this.screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(this.graphicsConfig);

            this.screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            // For example, a 1080-pixel screen with a 40-pixel bottom inset leaves 1040 as the
            // snap limit for the bottom edge.
            this.screenSize.height = (this.screenSize.height - this.screenInsets.bottom);

            Rectangle availableScreenBounds = new Rectangle();
            
            this.setName("MiniMode");
            
            // The default 500 by 65 size applies until a skin background image resizes the window.
            this.setBounds(0, 0, 500, 65);

            this.setBackground(Color.BLACK);
           
            this.setAlwaysOnTop(true);
            
            // With no layout manager, every child must be placed with setBounds or setLocation, or
            // it stays at zero size.
            this.setLayout(null);                           
        
            JPanel infoPanel = new JPanel(null);
            
            infoPanel.setBounds(5,6,412,53);
            
            infoPanel.setOpaque(false);
           
            JLabel tempLabel = new JLabel();
            // A temporary label supplies the platform's default label font, which is then made
            // bold at 14 points.
            Font boldSmallFont = tempLabel.getFont().deriveFont(Font.BOLD, 14.0f);
            
            this.titleLabel = new MarqueeLabel();
            this.titleLabel.setBounds(20,7,295,40);
            this.titleLabel.setForeground(Color.BLACK);
            this.titleLabel.setFont(boldSmallFont);
            infoPanel.add(this.titleLabel);
            
            this.timeLabel = new AntialiasedLabel();
            this.timeLabel.addMouseListener(new MiniModeToggleListener(this));
            // Position, font size and colour may be replaced later from the skin's "time1" label.
            this.timeLabel.setBounds(341,1,70,30);
            this.timeLabel.setFont(boldSmallFont);
            
            infoPanel.add(this.timeLabel);  
            
            this.artistLabel = new MarqueeLabel();
            this.artistLabel.setBounds(20, 35, 305, 40);
            this.artistLabel.setForeground(Color.BLACK);
            infoPanel.add(this.artistLabel);
            
            this.secondTimeLabel = new AntialiasedLabel();
            // Position, font size and colour may be replaced later from the skin's "time2" label.
            this.secondTimeLabel.setBounds(353,22,85,40);
            this.secondTimeLabel.setFont(this.artistLabel.getFont());
            infoPanel.add(this.secondTimeLabel);    
                
            //playing indicator
            //------------
            JLabel mixingIndicator = 
                new JLabel(new ImageIcon(this.getClass().
                                         getResource("/res/pics/minimode/mm_icon_playing.png")));
            
            mixingIndicator.setBounds(6,9,11,12);
            
            infoPanel.add(mixingIndicator);
            
           //waiting for mixing indicator
           //--------------------------
           JLabel waitingIndicator = 
               new JLabel(new ImageIcon(this.getClass().
                                        getResource("/res/pics/minimode/mm_icon_waiting.png")));
           
           waitingIndicator.setBounds(7,36,7,10); 
           
           infoPanel.add(waitingIndicator);
            
           this.add(infoPanel);
           
           // The progress bar and the visualizer receive this window, so they can read its fields.
           this.progressBar = new PlayButton2(this);
           this.add(this.progressBar);
           
           this.visualizer = new CueButton(this);
           this.add(this.visualizer);
            
           //back button
           //--------------------
           SkinButton backButton = new SkinButton();
           backButton.loadSkin("minimode,button","tbw");
           backButton.addActionListener(new MiniModePrevListener(this));
           this.add(backButton);
          
           //skip button
           //--------------------
           SkinButton skipButton = new SkinButton();
           skipButton.loadSkin("minimode,button","tfw");
           skipButton.addActionListener(new MiniModeNextListener(this));
           this.add(skipButton);
           
           //tray button
           //--------------------
           SkinButton trayButton = new SkinButton();
           trayButton.loadSkin("minimode,button","tray");
           trayButton.addActionListener(new MiniModeTrayListener(this));
           this.add(trayButton);
           
           //full mode button
           //--------------------
           SkinButton fullButton = new SkinButton();
           fullButton.loadSkin("minimode,button","full");
           fullButton.addActionListener(new MiniModeFullListener(this));
           this.add(fullButton);
            
            // Added last so that, with a null layout, it is painted beneath all earlier children.
            // It keeps zero size unless a skin background is found.
            this.backgroundLabel = new JLabel();
            this.backgroundLabel.setBackground(Color.RED);
            this.backgroundLabel.setOpaque(true);            
            this.add(this.backgroundLabel);
            
            if (this.skin == null) {
                this.logger.warning("No skin loaded!");
            }
            else {
                 
                try
                {   
                    
                    this.logger.info("Creating MiniMode Skin...");
                    
                    // If the skin has no minimode element, root is null. The exception thrown on
                    // the next line is caught below and only logged.
                    Element root = this.skin.findXmlElement("minimode");
                    Element bgElement = root.getChild("background");
                    
                    if(bgElement!=null){
                        
                        URL url = this.skin.buildResourceUrl(bgElement.
                                                                    getAttributeValue("img"));
                        
                        this.backgroundIcon = new ImageIcon(url);

                        this.backgroundLabel.setIcon(this.backgroundIcon);
                        // Both the background label and the whole window take the image's size, so
                        // the skin image decides the final window bounds.
                        this.backgroundLabel.setSize(this.backgroundIcon.getIconWidth(),
                                                     this.backgroundIcon.getIconHeight());
                        this.setSize(this.backgroundIcon.getIconWidth(),
                                     this.backgroundIcon.getIconHeight());
                    }
                        
                    Element displayElement = root.getChild("display");
                    
                    if(displayElement!= null){
                        
                        //setup first time label
                        //-----------------------------------------
                        Element timeLabel1 = this.skin.
                                             findXmlElement("minimode/display/label[@id='time1']");

                        // The x and y attributes must be decimal integers. A missing attribute or
                        // label element throws and skips the rest of the skin setup.
                        this.timeLabel.setLocation(Integer.valueOf(timeLabel1.
                                                        getAttributeValue("x")).intValue(),
                                                   Integer.valueOf(timeLabel1.
                                                        getAttributeValue("y")).intValue());
                        
                        
                        this.timeLabel.setFont(this.timeLabel.getFont().deriveFont(timeLabel1.
                                                                               getAttribute("fontsize").
                                                                               getFloatValue()));
                        
                        // Integer.decode accepts forms such as "0xFFFFFF", "#FFFFFF" or
                        // "16777215", each giving white. Color(int) ignores any alpha bits.
                        this.timeLabel.setForeground(new Color(Integer.
                                                               decode(timeLabel1.
                                                               getAttributeValue("color")).
                                                               intValue()));

                        //setup second time label
                        //-----------------------------------------
                        Element timeLabel2 = this.skin.
                                             findXmlElement("minimode/display/label[@id='time2']");

                        this.secondTimeLabel.setLocation(Integer.valueOf(timeLabel2.
                                                        getAttributeValue("x")).intValue(),
                                                         Integer.valueOf(timeLabel2.
                                                        getAttributeValue("y")).intValue());

                        this.secondTimeLabel.setFont(this.secondTimeLabel.
                                                     getFont().deriveFont(
                                                     timeLabel2.
                                                     getAttribute("fontsize").
                                                     getFloatValue()));

                        this.secondTimeLabel.setForeground(new Color(Integer.
                                                           decode(timeLabel2.
                                                           getAttributeValue("color")).
                                                           intValue()));
                    }
                }
                catch (Exception ex)
                {
                   // Settings applied before the failure stay in place, and the rest keep the
                   // defaults set above.
                   this.logger.log(Level.WARNING, "Skin is corrupt! " +
                                   "Couldn't load minimode background image path.", ex);
                }
                
            }
            
            // Both listeners are on the window itself, so clicks and drags on the background move
            // or restore it.
            this.addMouseListener(new MiniModeClickListener(this));
            this.addMouseMotionListener(new MiniModeDragListener(this));
            
            int refreshDelay = 100;

            this.clockTimer = new Timer(refreshDelay, new MiniModeTimerListener(this));
            // With no initial delay, the first tick runs as soon as the timer starts, without
            // waiting 100 ms.
            this.clockTimer.setInitialDelay(0);

            this.setLocationRelativeTo(null);
            
            // The window is first centred, then moved to the top edge at the same horizontal
            // position.
            this.setLocation(this.getLocation().x, 0);
    }
    
   
    @Override
    public final void dispose(){
        
        // The timer is stopped first, so no tick touches the labels of a disposed window.
        this.clockTimer.stop();
        
        WindowStateStore store = WindowStateStore.getInstance();
        store.saveAll();
        
        super.dispose();
    }
    
    /**
     * Event id 1 means the active deck changed, and id 0 means the next deck changed. Any other id
     * is ignored.
     */
    public final void playerStateChanged(PlayerEvent event){
        // 1: active player changed
        if(event.eventId == 1){
            // The active deck's settings become the clock source, so the next timer tick reads the
            // new deck.
            this.currentDeck = event.player;         
            this.playbackClock = this.currentDeck.settings;
            
            Track2 currentTrack = this.currentDeck.currentTrack;
            if(currentTrack!=null){
                // The title label is shown as "artist - title". The length written to timeLabel is
                // replaced on the next tick.
                this.titleLabel.setText(currentTrack.getArtist()+" - "+currentTrack.getTitle());
                this.timeLabel.setText(currentTrack.getFormattedLength());
            }
            else{
                this.titleLabel.setText("");
                this.timeLabel.setText("");
            }            
        }
        // 0: next player changed
        if(event.eventId == 0){
            SoundPlayerPanel decks = event.player;
            Track2 nextTrack = decks.currentTrack;
             if(nextTrack!=null){
                this.artistLabel.setText(nextTrack.getArtist()+" - "+nextTrack.getTitle());
                this.secondTimeLabel.setText(nextTrack.getFormattedLength());
            }
            else{
                this.artistLabel.setText("");
                this.secondTimeLabel.setText("");
            }
        }
    }
    
    /**
     * Dispose comes first, so the clock stops and window state is saved before the main window is
     * shown and brought to the front.
     */
    public final void restoreFullWindow() {
        this.dispose();
        MainWindow.getInstance().setVisible(true);
        MainWindow.getInstance().toFront();
    }
    
    @Override
    public final void setVisible(boolean visible){
        
        // The window is registered with the state store on every call, whether showing or hiding.
        WindowStateStore store = WindowStateStore.getInstance();
        store.registerWindow(this);  
        
        // The window is resized to the skin image whenever its size differs, so it matches the
        // background before being shown.
        if(this.backgroundIcon!=null &&
           (this.getWidth()!=this.backgroundIcon.getIconWidth() ||
           this.getHeight()!= this.backgroundIcon.getIconHeight())){
            this.setSize(this.backgroundIcon.getIconWidth(),
                         this.backgroundIcon.getIconHeight());
        }
                
        if(visible){
            // Subscribes to player events only while visible and unsubscribes when hidden.
            PlayerStateNotifier.getInstance().addListener(this);
        }
        else{
            PlayerStateNotifier.getInstance().removeListener(this);
        }
        
        //initialize
        this.playerStateChanged(new PlayerEvent(AutoMixController.getInstance().getCurrentDeck(),
                                                1));
        // The next-deck labels come from the controller's selectDecks result, sent as event 0.
        this.playerStateChanged(new PlayerEvent(AutoMixController.getInstance().selectDecks(),
                                                0));
        
        
        // Started after the event with id 1 above has set playbackClock, so the immediate first
        // tick has a deck to read.
        this.clockTimer.start();
                       
        super.setVisible(visible);
    }
}
