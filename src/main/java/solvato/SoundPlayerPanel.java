package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jdesktop.swingworker.SwingWorker;
import org.jdom.Element;

public final class SoundPlayerPanel extends BaseValuePanel {

    /** The model. */
    public DualSoundPlayerPanel model;

    /** The settings. */
    public Player settings;

    /** The playlist. */
    public PlaylistPanel playlist;

    /** The sync button. */
    SyncButton syncButton;

    /** The play pause. */
    public PlayButton3 playPause;

    /** The cue button. */
    public CueButton2 cueButton;

    /** The reverse toggle. */
    public ReverbToggle reverseToggle;

    /** The search forward button. */
    public SearchForwardButton searchForwardButton;

    /** The search backward button. */
    public SearchBackwardButton searchBackwardButton;

    /** The loop in button. */
    public LoopInButton loopInButton;

    /** The loop out button. */
    public LoopOutButton loopOutButton;

    /** The track forward button. */
    public TrackForwardButton trackForwardButton;

    /** The track backward button. */
    public TrackBackwardButton trackBackwardButton;

    /** The progress bar. */
    public BarSearchFader progressBar;

    /** The pitch bend down button. */
    public PitchBendDownButton pitchBendDownButton;

    /** The pitch bend up button. */
    public PitchBendUpButton pitchBendUpButton;

    /** The pitch value down button. */
    private PitchValueDownButton pitchValueDownButton;

    /** The pitch value up button. */
    private PitchValueUpButton pitchValueUpButton;

    /** The pitch reset button. */
    public PitchResetButton pitchResetButton;

    /** The pitch mode button. */
    public PitchModeButton pitchModeButton;

    /** The pitch slider. */
    public PitchSlider pitchSlider;

    /** The play led. */
    PlayLedButton playLed;

    /** The cue led. */
    CueLed cueLed;

    /** The loop toggle. */
    public LoopToggleButton loopToggle;

    /** The time display. */
    public LcdScreen timeDisplay;

    /** The timer. */
    Timer timer;

    /** The skin. */
    private Skin2 skin;

    /** The logger. */
    private Logger logger;

    /** The cue active. */
    private boolean cueActive;

    /** The prefs. */
    SystemPreferences prefs;

    /** The current track. */
    public Track currentTrack;

    /** The cue start button. */
    public CueStartButton cueStartButton;

    /** The background. */
    private BarSearchPanel background;

    /** The mixer channel. */
    private LevelsPanel2 mixerChannel;

    /** The song finish warning. */
    private boolean songFinishWarning;

    /** Does this player start the next following track when the current track finishes? */
    boolean autoAdvance;

    /** The add directory button. */
    private IconButton addDirButton;

    /** The add file button. */
    private IconButton addFileButton;

    /** The add CD button. */
    private IconButton addCdButton;

    /** The single tracks toggle. */
    public PlayerItemBase singleTracksToggle;

    /** The ready flag. */
    public boolean ready;

    /** The worker. */
    private SwingWorker worker;

    /** The event dispatcher. */
    public ComponentState eventDispatcher;

    public SoundPlayerPanel(DualSoundPlayerPanel model, Player settings) {
        new StringBuffer();
        this.songFinishWarning = AudioPlayer.isFeatureAvailable(10);
        AudioPlayer.isFeatureAvailable(20);
        this.ready = true;
        this.worker = null;
        this.model = model;
        this.settings = settings;
        this.logger = Logger.getLogger(this.getClass().getName());
        this.skin = Skin2.getInstance();
        this.prefs = SystemPreferences.getInstance();
        this.cueActive = false;
        this.setName("SoundPlayer " + settings.getPlayerId());
        this.eventDispatcher = new ComponentState(this);
        this.eventDispatcher.setStates(new LayoutRule[] {
            new LayoutRule(1, true)
        });
        setLayout(null);
        setOpaque(false);
        setFocusable(false);

        // Create time update timer:
        this.timer = new Timer(10, new PlaybackTickListener(this));
        this.timer.setCoalesce(true);
        this.timer.setInitialDelay(0);

        // Create the player components:
        this.playlist = new PlaylistPanel(this);
        if (!SystemPreferences.getInstance().isUM25()) {
            this.add(this.playlist);
        }
        this.timeDisplay = new LcdScreen(this);
        this.add(this.timeDisplay);

        this.playLed = new PlayLedButton(this);
        this.add(this.playLed);

        this.cueLed = new CueLed(this);
        this.add(this.cueLed);

        this.playPause = new PlayButton3(this);
        this.add(this.playPause);

        this.cueButton = new CueButton2(this);
        this.cueButton.setSelected(true); // cue button initially selected
        this.add(this.cueButton);

        this.reverseToggle = new ReverbToggle(this);

        this.cueStartButton = new CueStartButton(this);
        this.add(this.cueStartButton);

        this.searchForwardButton = new SearchForwardButton(this);
        this.add(this.searchForwardButton);

        this.searchBackwardButton = new SearchBackwardButton(this);
        this.add(this.searchBackwardButton);

        this.trackForwardButton = new TrackForwardButton(this);
        this.add(this.trackForwardButton);

        this.trackBackwardButton = new TrackBackwardButton(this);
        this.add(this.trackBackwardButton);

        this.pitchBendDownButton = new PitchBendDownButton(this);
        this.add(this.pitchBendDownButton);

        this.pitchBendUpButton = new PitchBendUpButton(this);
        this.add(this.pitchBendUpButton);

        this.pitchValueDownButton = new PitchValueDownButton(this);
        this.add(this.pitchValueDownButton);

        this.pitchValueUpButton = new PitchValueUpButton(this);
        this.add(this.pitchValueUpButton);

        this.pitchResetButton = new PitchResetButton(this);
        this.add(this.pitchResetButton);

        this.pitchModeButton = new PitchModeButton(this);
        if (AudioPlayer.isFeatureAvailable(17) && AudioPlayer.isFeatureAvailable(16)) {
            this.add(this.pitchModeButton);
        }

        this.pitchSlider = new PitchSlider(this);
        this.add(this.pitchSlider);
        if (AudioPlayer.isFeatureAvailable(10)) {
            this.add(new PitchConfigButton(this.settings));
        }

        this.loopInButton = new LoopInButton(this);
        if (AudioPlayer.isFeatureAvailable(0)) {
            this.loopInButton.setVisible(true);
            this.add(this.loopInButton);
        } else {
            this.loopInButton.setVisible(false);
        }

        this.loopOutButton = new LoopOutButton(this);
        if (AudioPlayer.isFeatureAvailable(0)) {
            this.loopOutButton.setVisible(true);
            this.add(this.loopOutButton);
        } else {
            this.loopOutButton.setVisible(false);
        }

        this.loopToggle = new LoopToggleButton(this);
        this.add(this.loopToggle);

        this.syncButton = new SyncButton(this);
        if (AudioPlayer.isFeatureAvailable(10)) {
            this.add(this.syncButton);
        }

        this.background = new BarSearchPanel(this);
        this.progressBar = this.background.searchFader;
        this.add(this.background);

        this.addFileButton = new AddFileButton(this.playlist);
        this.addFileButton.setFocusable(false);
        this.add(this.addFileButton);

        this.addDirButton = new AddDirButton(this.playlist);
        this.addDirButton.setFocusable(false);
        this.add(this.addDirButton);

        this.addCdButton = new AddCdButton(this.playlist);
        this.addCdButton.setFocusable(false);
        if (!OS.isMacintosh() || SystemInfo2.isX86Family() != 0) {
            this.add(this.addCdButton);
        }

        this.singleTracksToggle = new TracksModeCheckBox(this, this, "soundplayer,playlist,b_single_tracks", "single_tracks");
        if (!AudioPlayer.isFeatureAvailable(6)) {
            this.singleTracksToggle.loadSingleSkin("dualsoundplayer/soundplayer/togglebutton[@id='single_tracks']");
            this.add(this.singleTracksToggle);
        }
        this.singleTracksToggle.setFocusable(false);
        this.applySkin();
    }

    /**
     * Update player playback values.
     *
     * @param hasFocus the has focus
     * @return returns "true" to play next song" or "false" to continue playback
     * playing the current song!
     */
    public final boolean updatePlayback(boolean hasFocus) {
        boolean playNextSong = false;
        SoundPlayerPanel player = this;

        // Try to remember the mixer channel:
        if (player.mixerChannel == null) {
            if (player.settings.getPlayerId() == 1) {
                player.mixerChannel = AppContext.getInstance().leftSection.masterFader;
            } else {
                player.mixerChannel = AppContext.getInstance().rightSection.masterFader;
            }
        }
        if (!hasFocus || AppContext.getInstance().isShowing()) {
            player.mixerChannel.updateLevels(player.settings.getLevels());
        }
        long current = this.settings.getPlayPosition();
        long trackLength = -1;
        long total = -1;
        if (this.currentTrack != null) {
            total = this.settings.getLength();
            trackLength = this.currentTrack.getEffectiveLength();
        }
        SoundPlayerPanel player2 = this;
        long remainingTime = -1;
        if (player2.currentTrack != null) {
            remainingTime = player2.currentTrack.getEffectiveLength();
        }
        remainingTime -= current;

        // Do not display negative remaining time:
        if (remainingTime < 0) {
            remainingTime = 0;
        }
        String remainTime = String.format("- %02d:%02d:%02d", new Object[] {
            Long.valueOf((remainingTime / 1000L) / 60L),
            Long.valueOf((remainingTime / 1000L) % 60L),
            Long.valueOf((remainingTime / 10L) % 100L)
        });
        String currentTime = String.format(" %02d:%02d:%02d", new Object[] {
            Long.valueOf((current / 1000L) / 60L),
            Long.valueOf((current / 1000L) % 60L),
            Long.valueOf((current / 10L) % 100L)
        });
        this.timeDisplay.remainingTime = remainTime;
        this.timeDisplay.currentTime = currentTime;
        if (player2.currentTrack != null && player2.currentTrack.getBpm() == 0.0D) {
            double bpm = player2.settings.getTempo();
            player2.timeDisplay.setPitchEnabled(true);
            player2.timeDisplay.setBpm(bpm);
        } else {
            player2.timeDisplay.setPitchEnabled(false);
        }
        player2.timeDisplay.repaint();
        double percentPlayed = 0.0D;

        if (total > 0) {
            percentPlayed = current * 100.0D / total;
        }
        this.progressBar.setDecimalValue(percentPlayed);
        if (this.songFinishWarning && this.prefs.isSoundPlayerSongFinishWarningEnabled()) {
            boolean songFinishAlarm = trackLength - current < this.prefs.getSoundPlayerSongFinishWarningTime() * 1000;
            if (songFinishAlarm) {
                if (!this.timeDisplay.isAnimating()) {
                    if (this.timeDisplay.animator == null) {
                        this.timeDisplay.animator = new LcdAnimator(this.timeDisplay);
                    }
                    this.timeDisplay.animator.execute();
                    PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(this.timeDisplay.player, 9));
                }
            } else {
                if (this.timeDisplay.isAnimating()) {
                    this.timeDisplay.stopAnimation();
                }
            }
        }
        playNextSong = (current >= trackLength);
        if (playNextSong) {
            PlayerEvent event = new PlayerEvent(this, 10);
            PlayerStateNotifier.getInstance().notifyPlayerStateChanged(event);
        }
        return playNextSong;
    }

    /**
     * Get the index of this player deck.
     *
     * @return the index
     */
    @Override
    public final int getIndex() {
        return this.settings.getPlayerId();
    }

    /**
     * Find next track.
     *
     * @param useSelectedItem the use selected item
     * @param waitlistModeForbidden the waitlist mode forbidden
     * @return the next track
     */
    public final Track findNextTrack(boolean useSelectedItem, boolean waitlistModeForbidden) {
        Track track = null;
        if (this.prefs.isWaitListMode() && SystemPreferences.getInstance().isUM25()) ;
        else if (this.prefs.isRemovePlayedFiles()) {
            if (((PlaylistTable) this.playlist.table).getPlayingIndex() == 0) {
                track = ((PlaylistTable) this.playlist.table).getItemAt(1);
            } else {
                track = ((PlaylistTable) this.playlist.table).getItemAt(0);
            }
        } else {
            track = ((PlaylistTable) this.playlist.table).pickItem(useSelectedItem, waitlistModeForbidden);
        }
        return track;
    }

    /**
     * Loads a track file into this player.
     *
     * @param file the file to load into this player
     * @param listeners the listeners
     * @return the loading worker
     */
    public final SwingWorker loadTrack(Track file, PropertyChangeListener... listeners) {
        this.worker = new TrackLoadWorker(this, file);
        if (listeners != null) {
            for (PropertyChangeListener listener : listeners) {
                worker.addPropertyChangeListener(listener);
            }
        }
        this.worker.execute();
        return worker;
    }

    /**
     * Unload track.
     */
    public final void unloadTrack() {
        this.settings.unload();
        this.currentTrack = null;
        this.timeDisplay.setTrack(this.currentTrack);
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(this, 14));
    }

    /**
     * Applies the skin to this player.
     */
    private void applySkin() {
        if (!this.prefs.isUM25()) {
            if (this.skin == null) {
                this.logger.warning("No skin loaded!");
                return;
            }
            this.logger.info("Create SoundPlayer Skin...");
            BackgroundPanelUI bg = new BackgroundPanelUI();
            try {
                Element soundPlayerSettings = this.skin.findXmlElement("dualsoundplayer/soundplayer");
                URL url = this.skin.buildResourceUrl(soundPlayerSettings.getChild("background").getAttributeValue("img" + this.settings.getPlayerId()));
                bg.backgroundUrl = url;
                this.setUI(bg);
                Element settings = soundPlayerSettings.getChild("settings");
                this.setLocation(
                    settings.getAttribute("x" + this.settings.getPlayerId()).getIntValue(),
                    settings.getAttribute("y" + this.settings.getPlayerId()).getIntValue());
            } catch (Exception e) {
                this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't load soundplayer background image path.", e);
            }
        } else if (this.skin != null) {
            this.logger.info("Create SoundPlayer Skin...");
            Element element = this.skin.findXmlElement("dualsoundplayer/soundplayer");
            SkinLayout.applyPanelLayout(this, SkinLayout.readBounds(element, this.settings.getPlayerId() + ""));
        } else {
            this.logger.warning("No skin loaded!");
        }
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public final String toString() {
        return "Player-ID=" + this.settings.getPlayerId() + " - " + super.toString();
    }

    /**
     * Peek next track.
     *
     * @param usePlayingItem the use playing item
     * @param waitlistPermitted the waitlist permitted
     * @return the track
     */
    public final Track peekNextTrack(boolean usePlayingItem, boolean waitlistPermitted) {
        return ((PlaylistTable) this.playlist.table).pickItem(usePlayingItem, waitlistPermitted);
    }

    /**
     * Get selected track index.
     *
     * @return selected track index
     */
    public final int getSelectedIndex() {
        int trackIndex = ((PlaylistTable) this.playlist.table).getPlayingIndex();
        if (((PlaylistTable) this.playlist.table).getPlaybackControls().settings.isEnginePlaying()) {
            trackIndex = ((PlaylistTable) this.playlist.table).getNextRowIndex(trackIndex, false, false);
        }
        if (trackIndex < 0) {
            trackIndex = -1;
        }
        return trackIndex;
    }

    /**
     * Gets number of items in playlist.
     *
     * @return the number of rows
     */
    public final int getPlaylistRowCount() {
        return ((PlaylistTable) this.playlist.table).getRowCount();
    }

    /**
     * Restore last loaded track.
     */
    public final void restoreLastTrack() {
        this.pitchModeButton.refresh();
        this.playlist.table.focusTable();
        int trackIndex = SystemPreferences.getInstance().getLastSoundFile(this.settings.getPlayerId());
        this.loadTrack(((PlaylistTable) this.playlist.table).getItemAt(trackIndex));
        ((PlaylistTable) this.playlist.table).requestFocus();
    }

    /**
     * Loads the playlist's selected track.
     *
     * @return the loading worker, or null if no track is selected
     */
    public final SwingWorker loadSelectedTrack() {
        Track nextItem = ((PlaylistTable) this.playlist.table).getSelectedItem();
        SwingWorker ret = null;
        if (nextItem != null) {
            ret = this.loadTrack(nextItem);
        }
        return ret;
    }

    /**
     * Will set playing position to supplied position cue point.
     *
     * @param cuePointIndex the Cue index
     */
    public final void seekToCue(int cuePointIndex) {
        Track track = this.currentTrack;
        long position;
        if (track != null && (position = track.getCuePoint(cuePointIndex)) != -1) {
            this.seekToPosition(position);
        }
    }

    /**
     * Will set playing position and cue point to supplied position (time in milliseconds).
     *
     * @param position time in milliseconds
     */
    public final void seekToPosition(long position) {
        this.logger.info("load cue point: " + position);
        settings.updateTimeDisplay(position);
        settings.seekTo(position);
        this.updatePlayback(true);
    }

    /**
     * Returns the track one row above the playing one, or null if there is none.
     *
     * @param loop wraps to the last row if set to true
     * @return the previous track
     */
    public final Track getPreviousTrack(boolean loop) {
        return ((PlaylistTable) playlist.table).getPreviousItem(loop);
    }

    /**
     * Set player to stopped (true) or playing (false) state.
     *
     * @param pause the new playback paused
     */
    public final void setPlaybackPaused(boolean pause) {
        this.settings.setPaused(pause);
        if (pause) {
            this.timer.stop();
        } else {
            this.timer.start();
        }
        cueActive = false;
        PlayerEvent event = new PlayerEvent(this, 2, this.currentTrack);
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(event);
    }

    /**
     * Removes the track from the playlist, without asking and without loading the next one.
     *
     * @param file the track
     * @param unused1 not used
     * @param unused2 not used
     */
    public final void removeTrack(Track file, boolean unused1, boolean unused2) {
        ((PlaylistTable) this.playlist.table).removeTrack(file, false, true);
    }

    /**
     * Save cue point.
     *
     * @param cuePointIndex the cue point index
     */
    public final void saveCuePoint(int cuePointIndex) {
        this.logger.info("save cue point: " + cuePointIndex);
        Track file = this.currentTrack;
        long cuePoint = this.settings.getPlayPosition();
        boolean saved = LibraryManager.getInstance().saveCuePoint(file, cuePointIndex, cuePoint);
        if (!saved) {
            logger.warning("Couldn't save cue point " + cuePoint + " for file " + file);
        }
        CuePointMenu menu = CuePointMenu.getInstance(this);
        menu.registerPreferences();
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(this, 11, file));
    }

    /**
     * Sets the loading highlight.
     *
     * @param highlight the new loading highlight
     */
    public final void setLoadingHighlight(boolean highlight) {
        this.background.backgroundColor = this.background.getBackground();
        if (highlight) {
            this.background.searchFader.setBackground(Color.red);
        } else {
            this.background.searchFader.setBackground(this.background.backgroundColor);
        }
        this.background.repaint();
    }

    /**
     * Open this sound player panel's pitch configuration popup.
     *
     * @param showAtMouseCursor the show at mouse cursor
     */
    public final void showPopup(boolean showAtMouseCursor) {
        PitchConfigDialog.getInstance(this.settings.getPlayerId()).showAt(showAtMouseCursor, this.pitchSlider.getLocationOnScreen());
    }

    /**
     * Pause playback.
     *
     * @param startPlayback the start playback
     */
    public final void pausePlayback(boolean startPlayback) {
        this.timer.stop();
        if (this.settings.isEnginePlaying() && startPlayback) {
            playPause.playNow(true);
        }
        this.stopPlayback(false);
    }

    /**
     * Start playback.
     *
     * @param playImmediately the play immediately
     * @param useCuePoint if true, playback is restarted through the play button
     */
    public final void startPlayback(boolean playImmediately, boolean useCuePoint) {
        if (this.currentTrack == null) {
            return;
        }

        if (playImmediately) {
            if (useCuePoint) {
                this.playPause.restart();
            } else {
                if (!this.settings.isEnginePlaying()) {
                    this.playPause.doClick(0);
                }
            }
        } else if (!this.settings.isEnginePlaying()) {
            this.settings.setPaused(true);
        }
        this.ensureTimerRunning(true);
        cueActive = false;
        PlayerEvent event = new PlayerEvent(this, 1, this.currentTrack);
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(event);
    }

    /**
     * Ensure timer running.
     *
     * @param ensureRunning the ensure running
     */
    public final void ensureTimerRunning(boolean ensureRunning) {
        if (!this.timer.isRunning()) {
            this.timer.start();
        }
    }

    /**
     * Stop playback. While paused, the first call seeks to the current position,
     * the next call rewinds to the beginning of the file.
     *
     * @param resetPlayhead if true, a {@link ClickTask} is scheduled on the event thread
     */
    public final void stopPlayback(boolean resetPlayhead) {
        if (resetPlayhead) {
            SwingUtilities.invokeLater(new ClickTask(this));
        }
        if (this.settings.getFile() != null) {
            if (this.settings.isPaused()) {
                if (cueActive) {
                    settings.seekTo(0);
                } else {
                    settings.seekTo(settings.getPlayPosition());
                    cueActive = true;
                }
            }
        }
        this.timer.stop();
        if (this.settings.getFile() != null) {
            settings.setPaused(true);
            settings.updateTimeDisplay(settings.getPosition());
            SwingUtilities.invokeLater(new RefreshTask(this));
        }
    }

    /**
     * Sets this player's pitch so that its BPM matches the other player's.
     */
    public final void syncBpm() {
        SoundPlayerPanel player;
        SoundPlayerPanel neighbour;
        if (this.settings.getPlayerId() == 1) {
            player = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
            neighbour = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;
        } else {
            player = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;
            neighbour = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
        }
        double bpm = player.timeDisplay.getBpm();
        double neighbourBpm = neighbour.timeDisplay.getBpm();
        if (bpm > 0 && neighbourBpm > 0) {
            double diffPercent = neighbour.pitchSlider.getCurrentValue() + 100;
            double toDecrease = diffPercent * (neighbourBpm / bpm);
            player.pitchSlider.setCurrentValue(toDecrease - 100);
        }
    }

    /**
     * Update ui. Reapplies the skin once one is loaded.
     */
    @Override
    public final void updateUI() {
        if (this.skin != null) {
            this.applySkin();
        }
    }
}
