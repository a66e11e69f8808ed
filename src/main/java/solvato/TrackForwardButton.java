/*
 * Button that loads the owner's next track and, when a load worker comes back, attaches a listener
 * that resumes playback after loading if the deck was playing at the press.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.swingworker.SwingWorker;

public final class TrackForwardButton extends BaseButton {

    public TrackForwardButton(SoundPlayerPanel deck) {
        super(deck, "soundplayer,b_track_forward", "trackForward");
        loadSkin("dualsoundplayer,soundplayer,button", "tf");
    }

    public final void actionPerformed(ActionEvent evt) {
        boolean flag = owner.settings.isPlaying();
        PropertyChangeListener apropertychangelistener[] = new PropertyChangeListener[0];
        SwingWorker swingworker;
        // A null worker from loadTrack ends the action with no listener attached.
        if((swingworker = owner.loadTrack(owner.peekNextTrack(true, false), apropertychangelistener)) == null)
        {
            return;
        } else
        {
            swingworker.addPropertyChangeListener(new TrackForwardWorkerListener(this, swingworker, flag));
            return;
        }
    }
}
