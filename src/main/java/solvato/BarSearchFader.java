/*
 * Holds the playback position as a percentage from 0 to 100 at precision 1. Clicks, drags, the
 * wheel and the nudge methods all go through applyDecimalValue, which stores the value and seeks
 * the player to that percentage. Cue point and start/end markers are rebuilt from the player's
 * current track when PlayerStateNotifier reports an event for this player. Their pixel geometry
 * comes from the duration field, which loadCuePoints and updateMarkers refresh from the player
 * length before building markers. Skin data sets location, size and bar images.
 */
package solvato;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jdom.Element;

/**
 * Seek bar of a sound player. Clicking, dragging or turning the mouse wheel moves
 * the playback position; cue points and the loop start and end are drawn as markers.
 */
public final class BarSearchFader extends PrecisionProgressBar implements MouseListener, MouseMotionListener, MouseWheelListener,
PlayerStateListener  {

    private SoundPlayerPanel player;

    private Logger logger;

    private Skin2 skin;

    /**
     * Holds the player id, which selects the skin's x/y attributes and the shortcut shown in the
     * tooltip.
     */
    private int modifierMode;

    /**
     * The underlying audio device
     */
    private Player fader;

    private String tooltipPrefix = "";

    /**
     * Cue positions of the current track keyed by cue index; values are read as Long.
     */
    private HashMap cuePoints;

    private CuePointMarker startMarker, endMarker;

    private CuePointMarker cuePoint0, cuePoint1, cuePoint2, cuePoint3, cuePoint4, cuePoint5;


    /**
     * Player length used as the divisor when CuePointMarker turns a position into a pixel offset,
     * so it must be set before markers are created.
     */
    double duration;


    private ImageProgressBarUI ui;

    /**
     * Registers with PlayerStateNotifier first; the skin is loaded last, after the tooltip and the
     * mouse listeners are set up.
     */
    public BarSearchFader(SoundPlayerPanel player) {
        this.setOrientation(0);
        this.setPrecision(1);
        this.setMinimum(0);
        this.setMaximum(100);
        PlayerStateNotifier.getInstance().addListener(this);
        logger = Logger.getLogger(this.getClass().getName());
        this.player = player;
        this.fader = player.settings;
        this.modifierMode = player.settings.getPlayerId();
        String input1 = "p"+player.settings.getPlayerId()+"_searchForward";
        String input2 = "p"+player.settings.getPlayerId()+"_searchBackward";
        this.setName("soundplayer, b_search_fader");
        // If the localized text cannot be read, the prefix stays empty and the tooltip is just the
        // shortcut part.
        try {
            tooltipPrefix = Localizer.getInstance().getString("soundplayer/b_search_fader/tt");
        } catch (Exception e) {
            // keep the empty prefix
        }
        this.setToolTipText(createToolTipText());

        this.setBackground(SkinManager.silver);
        this.setFocusable(false);
        this.addMouseWheelListener(this);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.setOpaque(true);
        skin = Skin2.getInstance();
        loadSkin();
    }






    /**
     * Example: player id 1 gives the prefix followed by "(Ctrl+Right / Ctrl+Left", id 2 gives the
     * Shift variant, and any other id gives an empty tooltip.
     */
    private String createToolTipText() {
        String ttText = "";
        if (modifierMode==1) {
            ttText = tooltipPrefix+"(Ctrl+Right / Ctrl+Left";
        } else if (modifierMode==2) {
            ttText = tooltipPrefix+"(Shift+Right / Shift+Left";
        }
        return ttText;
    }

    /**
     * Only moves the bar; unlike applyDecimalValue it does not seek the player.
     */
    @Override
    public void setDecimalValue(double newValue) {
        super.setDecimalValue(newValue);
    }

    /**
     * Sets the value and moves the player to the new position.
     */
    private void applyDecimalValue(double newValue) {
        super.setDecimalValue(newValue);
        // The seek uses the value read back from the bar rather than newValue itself.
        fader.seekPercent((float)this.getDecimalValue());
        // updatePlayback(false) is called here only while the player's timer is not running.
        if (!player.timer.isRunning()) {
            player.updatePlayback(false);
        }
    }

    public void mouseClicked(MouseEvent e) {
        Point p = e.getPoint();
        CuePointMarker marker = markerAt(e);
        // A hit on a marker takes precedence over a plain position click.
        if (marker!=null) {
            if (SwingUtilities.isRightMouseButton(e)) {
                Track track5 = player.currentTrack;
                LibraryManager mgr = LibraryManager.getInstance();
                // Right-clicking a marker stores 0 for its index. A marker built with position 0
                // gets no bounds, so after the reload that event 11 triggers it is neither painted
                // nor clickable.
                boolean modified = mgr.saveCuePoint(track5, marker.index, 0L);
                if (modified) {
                    CuePointMenu.getInstance(player).registerPreferences();
                    PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(player, 11, track5));
                }
            } else {
                // A non-right click jumps to the marker's stored position rather than to the
                // clicked percentage.
                player.seekToPosition(marker.position);
            }
            // Consuming and returning keeps the click from also seeking by x below.
            e.consume();
            return;
        }


        if (!SwingUtilities.isRightMouseButton(e)) {
            // Example: x 150 on a 300 px bar gives round(50.0) = 50 percent. A right click away
            // from any marker does nothing.
            this.applyDecimalValue(Math.round(e.getX() * 100.0 / this.getWidth()));
        }
    }

    public void mousePressed(MouseEvent e) {

    }


    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
            // Each wheel notch moves one percent: from 40, rotation 2 gives 42 and rotation -1
            // gives 39.
            double newPos = this.getDecimalValue() + 1*e.getWheelRotation();
            this.applyDecimalValue(newPos);
    }

    /**
     * Resets the displayed value to zero without moving the player.
     */
    public void resetPosition(double targetPos) {
        super.setDecimalValue(0);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(SkinManager.fileLoadedForeground);
        // Only cue markers with a positive position are filled here; their bounds are non-null
        // then, because CuePointMarker leaves them null only for position 0. Start and end are
        // shown through ui.setLevels instead.
        if (cuePoint0!=null && cuePoint0.position>0) {
            g2d.fillRect(cuePoint0.bounds.x, cuePoint0.bounds.y, cuePoint0.bounds.width, cuePoint0.bounds.height);
        }
        if (cuePoint1!=null && cuePoint1.position>0) {
            g2d.fillRect(cuePoint1.bounds.x, cuePoint1.bounds.y, cuePoint1.bounds.width, cuePoint1.bounds.height);
        }
        if (cuePoint2!=null && cuePoint2.position>0) {
            g2d.fillRect(cuePoint2.bounds.x, cuePoint2.bounds.y, cuePoint2.bounds.width, cuePoint2.bounds.height);
        }
        if (cuePoint3!=null && cuePoint3.position>0) {
            g2d.fillRect(cuePoint3.bounds.x, cuePoint3.bounds.y, cuePoint3.bounds.width, cuePoint3.bounds.height);
        }
        if (cuePoint4!=null && cuePoint4.position>0) {
            g2d.fillRect(cuePoint4.bounds.x, cuePoint4.bounds.y, cuePoint4.bounds.width, cuePoint4.bounds.height);
        }
        if (cuePoint5!=null && cuePoint5.position>0) {
            g2d.fillRect(cuePoint5.bounds.x, cuePoint5.bounds.y, cuePoint5.bounds.width, cuePoint5.bounds.height);
        }
    }

    /**
     * Stops early without a skin, hides the fader if the skin has no barsearch button, and uses
     * bundled images if there is no scrollbar element. Any exception, such as a missing attribute,
     * is logged and leaves whatever was set before it.
     */
    private void loadSkin() {
        if (skin==null) {
            logger.warning("No skin loaded!");
            return;
        }
        try {
            Element search = skin.findXmlElement("dualsoundplayer/soundplayer/barsearchpanel/button[@id='barsearch']");
            if (search==null) {
                setVisible(false);
                return;
            }
            Element settings = search.getChild("settings");
            // Position attributes are keyed by player id, e.g. x2 and y2 for player 2, while width
            // and height are shared.
            this.setLocation(settings.getAttribute("x"+this.modifierMode).getIntValue(), settings.getAttribute("y"+this.modifierMode).getIntValue());
            this.setSize(settings.getAttribute("width").getIntValue(), settings.getAttribute("height").getIntValue());
            Element scrollbar = skin.findXmlElement("dualsoundplayer/soundplayer/barsearchpanel/scrollbar");
            if (scrollbar==null) {
                // skin has no scrollbar images, use the built-in ones
                ui = new ImageProgressBarUI();
                ui.barActiveUrl = getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_active.png");
                ui.barInactiveUrl = getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_inactive.png");
                ui.silenceActiveUrl = getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_silence_active.png");
                ui.silenceInactiveUrl = getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_silence_inactive.png");
                this.setUI(ui);
                return;
            }
            ui = new ImageProgressBarUI();
            ui.barActiveUrl = skin.buildResourceUrl(scrollbar.getAttributeValue("trackActive"));
            ui.barInactiveUrl = skin.buildResourceUrl(scrollbar.getAttributeValue("trackInactive"));
            ui.silenceActiveUrl = skin.buildResourceUrl(scrollbar.getAttributeValue("silenceActive"));
            ui.silenceInactiveUrl = skin.buildResourceUrl(scrollbar.getAttributeValue("silenceInactive"));
            this.setUI(ui);
        } catch (Exception e) {
            logger.log(Level.WARNING,"Skin is corrupt!", e);
        }
    }

    /**
     * skin is null until the constructor assigns it, so earlier calls do nothing. Cue points are
     * loaded before markers are updated, and each refreshes duration first.
     */
    public void updateUI() {
        this.getUI();
        if (skin!=null) {
            loadSkin();
            loadCuePoints();
            updateMarkers();
        }
    }

    /**
     * Positive amounts move forward and negative ones back, in percent; the three nudge methods
     * differ only in parameter type.
     */
    public void nudgeBy(float movement) {
        this.applyDecimalValue(this.getDecimalValue()+movement);
    }

    public void nudgeByAmount(double movement) {
        this.applyDecimalValue(this.getDecimalValue()+movement);
    }

    public void nudgeByInt(int amount) { this.applyDecimalValue(this.getDecimalValue()+amount); }

    public void mouseDragged(MouseEvent e) {

        // Uses the same x-to-percent mapping as a click. This method does not clamp, so dragging
        // past either edge passes values below 0 or above 100 on.
        this.applyDecimalValue(Math.round(e.getX() * 100.0 / this.getWidth()));

    }

    /**
     * Checks cue points 0 to 5, then start, then end, and returns the first whose 6 px hit area
     * contains the point, or null. Overlapping markers therefore resolve to the lowest cue index.
     */
    private CuePointMarker markerAt(MouseEvent e) {
        CuePointMarker marker = null;
        Point p = e.getPoint();
        if (cuePoint0!=null && cuePoint0.hitBounds!=null && cuePoint0.hitBounds.contains(p)) {
            marker = cuePoint0;
        } else if (cuePoint1!=null && cuePoint1.hitBounds!=null && cuePoint1.hitBounds.contains(p)) {
            marker = cuePoint1;
        } else if (cuePoint2!=null && cuePoint2.hitBounds!=null && cuePoint2.hitBounds.contains(p)) {
            marker = cuePoint2;
        } else if (cuePoint3!=null && cuePoint3.hitBounds!=null && cuePoint3.hitBounds.contains(p)) {
            marker = cuePoint3;
        } else if (cuePoint4!=null && cuePoint4.hitBounds!=null && cuePoint4.hitBounds.contains(p)) {
            marker = cuePoint4;
        } else if (cuePoint5!=null && cuePoint5.hitBounds!=null && cuePoint5.hitBounds.contains(p)) {
            marker = cuePoint5;
        }
        else if (startMarker!=null && startMarker.hitBounds!=null && startMarker.hitBounds.contains(p)) {
            marker = startMarker;
        }  else if (endMarker!=null && endMarker.hitBounds!=null && endMarker.hitBounds.contains(p)) {
            marker = endMarker;
        }
        return marker;
    }

    public void mouseMoved(MouseEvent e) {
        Point p = e.getPoint();
        CuePointMarker marker = markerAt(e);
        if (marker!=null) {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // Example: cue index 2 shows "CuePoint 3: " plus the formatted time; a start marker
            // shows "Start : " plus the time.
            setToolTipText((marker.kind==0? "CuePoint "+(marker.index+1):
                marker.kind==1?"Start ":(marker.kind==2?"End ":""))+
                ": "+CuePointMenu.formatTime(marker.position));
        } else {
            this.setCursor(Cursor.getDefaultCursor());
            setToolTipText(createToolTipText());
        }
    }

    /**
     * Returns without change unless AudioPlayer reports feature 20, or when no track is loaded, so
     * earlier markers stay in place.
     */
    private void updateMarkers() {
        if (!AudioPlayer.isFeatureAvailable(20))
            return;
        Track track5 = player.currentTrack;
        if (track5==null)
            return;
        duration = fader.getLength();
        // Start and end markers use index -1 because they are not cue slots; kinds 1 and 2 select
        // their tooltip text.
        startMarker = new CuePointMarker(this, -1, track5.getStartOffset(), 1);
        endMarker = new CuePointMarker(this, -1, track5.getEffectiveLength(), 2);
        // The end fraction is taken against the player length, the start fraction against the
        // track length. Example: effective length 180000 over duration 200000 gives 0.9; offset
        // 10000 over length 200000 gives 0.05.
        double endPos = track5.getEffectiveLength()/duration;
        double startPos = (double) track5.getStartOffset()/ track5.getLength();
        if (ui!=null) {
            ui.setLevels(startPos, endPos);
        }
        this.repaint();
    }

    /**
     * Each of the six slots is rebuilt from the map, and a slot with no entry becomes null.
     * Without a current track the existing markers are kept.
     */
    private void loadCuePoints() {
        Track track5 = player.currentTrack;
        if (track5==null)
            return;
        cuePoints = track5.getCuePoints();
        duration = fader.getLength();

        if (cuePoints.containsKey(0)) {
            cuePoint0 = new CuePointMarker(this, 0, (Long)cuePoints.get(0), 0);
        } else {
            cuePoint0 = null;
        }
        if (cuePoints.containsKey(1)) {
            cuePoint1 = new CuePointMarker(this, 1, (Long)cuePoints.get(1), 0);
        } else {
            cuePoint1 = null;
        }
        if (cuePoints.containsKey(2)) {
            cuePoint2 = new CuePointMarker(this, 2, (Long)cuePoints.get(2), 0);
        } else {
            cuePoint2 = null;
        }
        if (cuePoints.containsKey(3)) {
            cuePoint3 = new CuePointMarker(this, 3, (Long)cuePoints.get(3), 0);
        } else {
            cuePoint3 = null;
        }
        if (cuePoints.containsKey(4)) {
            cuePoint4 = new CuePointMarker(this, 4, (Long)cuePoints.get(4), 0);
        } else {
            cuePoint4 = null;
        }
        if (cuePoints.containsKey(5)) {
            cuePoint5 = new CuePointMarker(this, 5, (Long)cuePoints.get(5), 0);
        } else {
            cuePoint5 = null;
        }
        this.repaint();
    }

    /**
     * Does not repaint; callers do that.
     */
    private void clearMarkers() {
        startMarker = null;
        endMarker = null;
        cuePoint0 = null;
        cuePoint1 = null;
        cuePoint2 = null;
        cuePoint3 = null;
        cuePoint4 = null;
        cuePoint5 = null;
    }

    public void playerStateChanged(PlayerEvent e) {
        if (e.player==player) {
            // Event 14 clears all markers and resets the levels. Events 0 and 11 clear all markers
            // and reload only the cue points, so start and end markers stay absent until an event
            // 12 rebuilds them.
            if (e.eventId==14) {
                clearMarkers();
                if (ui!=null) {
                    ui.setLevels(0, 100);
                }
                this.repaint();

            } else if (e.eventId==0 || e.eventId==11) {
                if (e.player.settings.getPlayerId()!=player.settings.getPlayerId()) {
                    return;
                }
                clearMarkers();
                loadCuePoints();
            } else if (e.eventId==12) {
                if (e.player.settings.getPlayerId()!=player.settings.getPlayerId()) {
                    return;
                }
                updateMarkers();
            }
        }
    }
}
