/*
 * Advances the deck's playback on each action event. Once updatePlayback reports that the next
 * track is due, and neither the deck's loop toggle nor the fading panel toggle is selected, it
 * clicks the cue button. It then looks up the next track, optionally removes the played one and
 * loads the next track.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaybackTickListener implements ActionListener {

    final SoundPlayerPanel player;

    PlaybackTickListener(SoundPlayerPanel player) {
        this.player = player;
    }

    public final void actionPerformed(ActionEvent e) {
        AppContext appContext = AppContext.getInstance();
        boolean loopOnTrackAutomatically = appContext.midSection.fadingPanel.getToggle().isSelected();
        // Playback is updated on every event, and the returned flag only matters below.
        boolean playNextTrack = this.player.updatePlayback(true);
        if (playNextTrack && !this.player.loopToggle.isSelected()) {
            if (!loopOnTrackAutomatically) {
                this.player.cueButton.doClick(0); // disable auto play if is loop-mode off!
            }
            if (!loopOnTrackAutomatically) {
                Track nextFile = null;
                // With one or zero tracks nothing is peeked, so loadTrack receives null.
                if (this.player.playlist.model.getTracks().size() > 1) {
                    nextFile = this.player.peekNextTrack(true, false);
                }

                // Remove played track from playlist if this is configured by user:
                Track playedTrack;
                if (this.player.prefs.isRemovePlayedFiles() && ((playedTrack = this.player.currentTrack) != null)) {
                    ((PlaylistTable) this.player.playlist.table).removeTrack(playedTrack, false, false);
                }
                if (this.player.autoAdvance || this.player.prefs.sp_isLoadNextTrackWhenSongHasFinished()) {

                    // Load next track into this Sound player:
                    LoadDoneListener2 listener = new LoadDoneListener2(this);
                    // LoadDoneListener2 starts playback after a successful load, but only if
                    // autoAdvance is set.
                    this.player.loadTrack(nextFile, listener);
                }
            }
        }
    }
}
