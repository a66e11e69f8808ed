package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class LoadDoneListener2 implements PropertyChangeListener {

    /** The tick listener. */
    private PlaybackTickListener tickListener;

    LoadDoneListener2(PlaybackTickListener playbackTickListener) {
        this.tickListener = playbackTickListener;
    }

    /**
     * Callback which is invoked as soon as the Track load thread has
     * finished loading the playlist entry.
     *
     * @param e the e
     */
    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        // The worker also reports other properties, such as progress, and those are ignored.
        if (e.getPropertyName().equals("task_done")) {
            boolean trackLoaded = (Boolean) e.getNewValue();
            if (trackLoaded) {
                // The flag is read when loading finishes, not when it started, so changing it
                // mid-load still counts.
                if (this.tickListener.player.autoAdvance) {
                    this.tickListener.player.startPlayback(true, false);
                }
            }
        }

    }

}
