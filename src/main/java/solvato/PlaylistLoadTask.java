/*
 * Runnable that reads the last directory from the system preferences and gets the audio file
 * chooser for it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

final class PlaylistLoadTask implements Runnable {
    private PlaylistPanel owner;
    PlaylistLoadTask(PlaylistPanel owner) {
        this.owner=owner;
    }

    @Override
        public void run() {
            SystemPreferences preferences = SystemPreferences.getInstance();
            AudioFileChooser chooser = AudioFileChooser.getInstance(preferences.getLastDirectory());
        }
    }
