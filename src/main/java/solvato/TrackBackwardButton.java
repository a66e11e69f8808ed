/*
 * Button that loads the owner's previous track and, when a load worker comes back, attaches a
 * listener that resumes playback after loading if the deck was playing at the press.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.swingworker.SwingWorker;

public final class TrackBackwardButton extends BaseButton {

    public TrackBackwardButton(SoundPlayerPanel deck) {
        super(deck, "soundplayer,b_track_backward", "trackBackward");
        loadSkin("dualsoundplayer,soundplayer,button", "tb");
    }

    public final void actionPerformed(ActionEvent evt) {
        // The playing state is read before loadTrack runs and is handed to the listener.
        boolean flag = owner.settings.isPlaying();
        Track track;
        SwingWorker swingworker;
        if((swingworker = (track = owner.getPreviousTrack(true)) != null
                ? owner.loadTrack(track, new PropertyChangeListener[0]) : null) == null)
        {
            return;
        } else
        {
            swingworker.addPropertyChangeListener(new TrackBackwardWorkerListener(this, swingworker, flag));
            return;
        }
    }
}
