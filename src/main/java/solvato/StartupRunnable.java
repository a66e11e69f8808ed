/*
 * Does work after startup. It starts update checks on the main window and offers the import dialog
 * when that option is on and the library holds no files. When the splash screen reports unlocked,
 * it also queues a demo track on both players if that file exists.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;

final class StartupRunnable implements Runnable {

    private SplashScreen owner;

    StartupRunnable(SplashScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        MainWindow w = MainWindow.getInstance();
        w.startUpdateChecks();

        SystemPreferences s = SystemPreferences.getInstance();

        if (s.isShowEmptyFileArchiveDialog()) {
            // Calling getInstance creates the library panel if needed before the file count is
            // read; the returned panel is not kept.
            LibraryPanel.getInstance();
            LibraryManager manager = LibraryManager.getInstance();
            int h = manager.store.countAllFiles();
            // Zero or below counts as empty, so a negative count also opens the import dialog.
            if (h <= 0) {
                new ImportMusicDialog();
            }
        }

        if (owner.unlocked) {
            // A relative path, so it is looked up in the process's working directory.
            File testTrack = new File("Demo Artist - Demo Track.mp3");
            if (testTrack.exists()) {
                // The same one-file list is handed to both players' playlists.
                ArrayList<File> files = new ArrayList<File>();
                files.add(testTrack);
                DualSoundPlayerPanel p = DualSoundPlayerPanel.getInstance();
                p.firstPlayer.playlist.addTracks(files);
                p = DualSoundPlayerPanel.getInstance();
                p.secondPlayer.playlist.addTracks(files);
            }

        }

    }

}
