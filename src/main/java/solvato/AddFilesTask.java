/*
 * Adds a list of files to a player's playlist on a background worker, reporting progress through
 * property-change events. Each non-directory file becomes a Track that is registered in the
 * library's default group and then appended to the playlist. Files with an m3u extension are
 * instead expanded into their entries, but only when playlist reading is enabled. A failure on one
 * entry is logged and skipped, so the rest of the batch still loads, and a stop request ends the
 * loop before the next file.
 */
package solvato;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class AddFilesTask extends CancellableWorker {

    private Logger logger;
    private PlaylistModel playlistModel;
    private List files;
    private int itemCount;
    private boolean readPlaylists;
    private LibraryManager libraryManager;

    public AddFilesTask(PlaylistModel playlistModel, List files, boolean readPlaylists) {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.playlistModel = playlistModel;
        this.files = files;
        // The count is fixed here, so progress_max and the progress indexes refer to the list as
        // it was when the task was built.
        this.itemCount = files.size();
        this.readPlaylists = readPlaylists;
        this.libraryManager = LibraryManager.getInstance();
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    protected final Object doInBackground() {
        {
            this.logger.info("add files " + this.itemCount + " to playlist " + this.playlistModel.getPlayerId());
            firePropertyChange("progress_max", 0, this.itemCount);
            if ((this.files != null) && (this.itemCount > 0)) {
                int i = 0;
                String extension;
                PlaylistFile pl = new PlaylistFile();
                Iterator it = this.files.iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    // Checked before each file, so a stop takes effect between files and returns
                    // Boolean true instead of the completion message.
                    if (isStopped()) {
                        return Boolean.valueOf(true);
                    }
                    // i counts every element, including directories and playlists, so for three
                    // files the indexes sent are 0, 1 and 2.
                    firePropertyChange("state_update", null, new FileProgress(file, i));
                    if (!file.isDirectory()) {
                        Track item;
                        // The extension is lower-cased first, so "mix.M3U" is treated as a
                        // playlist too; with readPlaylists false such a file is skipped entirely.
                        if ((extension = FileUtils2.getExtension(file.getAbsolutePath())).toLowerCase().equals("m3u")) {
                            if (this.readPlaylists) {
                                Vector entries = pl.readPlaylist(file);
                                Iterator j = entries.iterator();
                                while (j.hasNext()) {

                                    String path = (String) j.next();
                                    try {
                                        item = new Track(path);
                                        // Playlist entries that point at missing files are dropped
                                        // without a log entry, while plain files are added without
                                        // an existence check.
                                        if (item.exists()) {
                                            this.libraryManager.addToDefaultGroup(item);
                                            this.playlistModel.addTrack(item);
                                        }
                                    } catch (Exception ex1) {
                                        this.logger.log(Level.WARNING, "", ex1);
                                    }
                                }
                            }
                        } else {
                            try {
                                item = new Track(file);
                                this.libraryManager.addToDefaultGroup(item);
                                this.playlistModel.addTrack(item);
                            } catch (Exception ex) {
                                this.logger.log(Level.WARNING, "", ex);
                            }
                        }
                    }
                    i++;
                }
            }
        }
        return "Adding Files done.";
    }
}
