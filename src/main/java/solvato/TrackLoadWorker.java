/*
 * Loads a track into a player deck on a background thread, reports the result and refreshes the
 * deck on the event dispatch thread. doInBackground may ask the user before replacing a playing
 * track, then loads the file, rewinds and sets a normalized volume, or shows an error dialog if
 * the load fails. It records the outcome in the loaded field. done() reads that field after the
 * background step ends, updates play statistics only on success, and always refreshes the display
 * and layout states.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

/**
 * The loaded field is written by the background step and read by done(), which SwingWorker runs on
 * the event dispatch thread afterwards.
 */
final class TrackLoadWorker extends SwingWorker {

    /** The loaded. */
    private boolean loaded = false;

    /** The track. */
    final Track track;

    /** The player. */
    final SoundPlayerPanel deck;

    /**
     * Instantiates a new track load worker.
     *
     * @param player the player
     * @param file the file
     */
    TrackLoadWorker(SoundPlayerPanel player, Track file) {
        super();
        this.deck = player;
        this.track = file;
    }

    /* (non-Javadoc)
     * @see org.jdesktop.swingworker.SwingWorker#doInBackground()
     */
    @Override
    protected Object doInBackground() throws Exception {
        // success stays false on every early return, so a null track, a declined confirmation or a
        // blocked load all report false and leave loaded false.
        boolean success = false;
        if (this.track == null) {
            this.deck.unloadTrack();
            return success;
        }
        // Loading goes ahead unless the preference restricts loading to stopped players and the
        // engine is playing; otherwise nothing changes and false is returned.
        if (!SystemPreferences.getInstance().sp_isLoadTracksOnlyIfPlayerIsStopped() || !this.deck.settings.isEnginePlaying()) {

            // Assign the track to this player's slot:
            this.track.setSlot(this.deck.settings.getPlayerId());
            // A bank of -1 is treated as unassigned and replaced by the track's row index in the
            // playlist table.
            if (this.track.getBank() == -1) {
                this.track.setBank(((PlaylistTable) this.deck.playlist.table).getIndexOf(this.track));
            }

            // Ask before replacing the track of a running player:
            if (this.deck.settings.isEnginePlaying() && SystemPreferences.getInstance().isShowPlayerInterruptConfirmation()) {
                String title = Localizer.getInstance().getString("soundplayer/dialogs/load_file_confirmation/title");
                String message = Localizer.getInstance().getString("soundplayer/dialogs/load_file_confirmation/message");
                // The one-element array carries the dialog result out of the lambda, and
                // invokeAndWait blocks this worker until the user answers.
                final int[] ret = new int[1];
                SwingUtilities.invokeAndWait(() -> ret[0] = MessageDialogs.showConfirmDialog(MainWindow.getInstance(), message, title, JOptionPane.YES_NO_OPTION));
                // Any dialog result other than 0 cancels the load before any deck state changes.
                if (ret[0] != 0) {
                    return success;
                }
            }
            // Locking on eventDispatcher serializes state changes with other code that locks the
            // same object; state 2 is raised here and cleared once the load ends.
            synchronized (this.deck.eventDispatcher) {
                this.deck.eventDispatcher.setStates(new LayoutRule[] {
                    new LayoutRule(2, true)
                });
            }
            PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(this.deck, 13, this.track));
            // The empty branch means playback is stopped only when the deck already holds a
            // non-empty file name.
            if ((this.deck.settings.getFileName() == null) || this.deck.settings.getFileName().equals("")) ;
            else {
                this.deck.stopPlayback(false);
            }
            long status = this.deck.settings.load(this.track.getPath());
            // A status of 1 is the only value counted as a successful load.
            success = (status == 1L);
            if (success) {
                this.track.setLength(this.deck.settings.getLength());
                this.deck.currentTrack = this.track;
                this.deck.timeDisplay.setTrack(this.deck.currentTrack);
                this.deck.settings.seekTo(0);
                // Each task runs on the event dispatch thread and finishes before the next one
                // starts.
                SwingUtilities.invokeAndWait(new AutoplayClickTask(this));
                SwingUtilities.invokeAndWait(new PlayerResetTask(this));
                // The volume stays 0 when normalization is off.
                int volume = 0;
                if (this.deck.prefs.isVolumeNormalization()) {
                    // A replay gain of 999.00 marks missing gain data, so only the fixed offset
                    // applies; an offset of -6 dB gives 10^(-0.3)*100 ≈ 50.1, rounded to 50, while
                    // a gain of -3 with an offset of +3 gives 100.
                    if (this.track.getReplayGain() == 999.00D) {
                        volume = Math.round((float) (Math.pow(10, this.deck.prefs.getGainOffsetWithoutRG() / 20.0) * 100));
                    } else {
                        volume = Math.round((float) (Math.pow(10, (this.track.getReplayGain() + this.deck.prefs.getGainOffsetWithRG()) / 20.0) * 100));
                    }
                }
                SwingUtilities.invokeAndWait(new VolumeNormalizeTask(this, volume));
                // Silence detection runs on its own thread, so this worker does not wait for it.
                if (this.deck.prefs.audio_isUseSilenceDetection() && AudioPlayer.isFeatureAvailable(20)) {
                    new Thread(new SilenceDetectTask(this)).start();
                }
                if ((((this.deck.settings.getPlayerId() % 2) != 1) || !AppContext.getInstance().midSection.primaryPanel.isLeftHalf())
                        && ((this.deck.settings.getPlayerId() % 2) == 0)) {
                    AppContext.getInstance();
                }

                // Display the new Track entity:
                this.deck.repaint();
            } else {
                FadingPanel fadingPanel = FadingPanel.getInstance();
                // The error dialog is skipped while the fading toggle is selected or silent mode
                // is on.
                if (!fadingPanel.getToggle().isSelected() && !this.deck.prefs.isSilentMode()) {
                    String title = Localizer.getInstance().getString("errors/jdialog[@id='load_file']/title");
                    String message = Localizer.getInstance().getString("errors/jdialog[@id='load_file']/message").replace("$1", this.track.getPath());
                    SwingUtilities.invokeAndWait(() -> MessageDialogs.showMessageDialog(MainWindow.getInstance(), message, title, JOptionPane.ERROR_MESSAGE));
                }
            }

            // The playlist's playing index is stored for this player id whether the load succeeded
            // or failed.
            SystemPreferences.getInstance().setLastSoundFile(this.deck.settings.getPlayerId(), ((PlaylistTable) this.deck.playlist.table).getPlayingIndex());
            this.loaded = success;
            synchronized (this.deck.eventDispatcher) {
                this.deck.eventDispatcher.setStates(new LayoutRule[] {
                    new LayoutRule(2, false),
                    new LayoutRule(3, true)
                });
            }
        }
        return success;
    }

    /* (non-Javadoc)
     * @see org.jdesktop.swingworker.SwingWorker#done()
     */
    @Override
    protected void done() {
        // Play count, stored hits, library row, tag saving and event 0 are updated only after a
        // successful load.
        if (this.loaded) {
            this.deck.loopToggle.reset4();
            this.deck.loopInButton.clearLoopIn();
            this.deck.loopOutButton.clearLoopOut();
            this.track.incrementPlayCount();
            LibraryManager.getInstance().store.updateHits(this.track);
            LibraryPanel.getInstance().table.updateTrack(this.track);
            MainWindow.getInstance().saveId3Tags();
            PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(this.deck, 0, this.track));
        }
        // The steps from here on also run after early returns and failed loads.
        this.deck.timeDisplay.repaint();
        setProgress(100);
        ((PlaylistTable) this.deck.playlist.table).repaint();
        synchronized (this.deck.eventDispatcher) {
            // States 4 and 1 are set as opposites, depending on whether the deck settings hold a
            // file.
            this.deck.eventDispatcher.setStates(new LayoutRule[] {
                new LayoutRule(4, this.deck.settings.getFile() != null),
                new LayoutRule(1, this.deck.settings.getFile() == null)
            });
        }
        // The old value is always false, so when loaded is false the equal values mean no event
        // reaches listeners.
        this.firePropertyChange("task_done", false, this.loaded);
    }
}
