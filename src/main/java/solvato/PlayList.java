/*
 * Holds one player's tracks in an in-memory list that is loaded from a PlaylistDao when the object
 * is built. Most edits change only that list, and saveToDatabase later rewrites the store from it.
 * addAudioFiles writes each new track to the store directly and is the only method here that
 * notifies observers. Appending or placing a track records its list index with setBank at that
 * moment.
 */
package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Playlist of a single player whose tracks are stored through a {@link PlaylistDao}.
 */
public final class PlayList extends PlaylistModel {

    private Logger logger = Logger.getLogger(getClass().getCanonicalName());
    private PlaylistDao dao;
    private ArrayList tracks;
    private int playerId;

    /**
     * playerId is set before the dao is created with this instance and loads the stored entries.
     */
    public PlayList(int playerId) {
        this.playerId = playerId;
        dao = new PlaylistDao(this);
        tracks = dao.loadEntries();
    }

    @Override
    public final void shuffle() {
        Collections.shuffle(tracks);
    }

    @Override
    public final void reconnect() {
        dao.reconnect();
    }

    @Override
    public final int getPlayerId() {
        return playerId;
    }

    @Override
    public final boolean addAudioFiles(File file, boolean recursive) {
        boolean isAdded = false;
        ArrayList files = FileScanner.listAudioFiles(file, recursive);
        Iterator i = files.listIterator();
        while (i.hasNext()) {

            File ss = (File) i.next();
            if (ss.isDirectory()) {
                continue;
            }
            Track item = new Track(ss);
            // The single & makes both calls run for every file, so each track is registered in the
            // library and stored even if one of the two calls fails; isAdded turns true once any
            // file succeeds in both. These tracks go to the store, not into the in-memory list.
            isAdded |= LibraryManager.getInstance().addToDefaultGroup(item) & this.dao.addEntry(item);
        }
        if (isAdded) {
            if (files != null) {
                logger.finest(" " + files.size() + " added to playerN-playlist " + this.playerId + "");
            }
            setChanged();
            notifyObservers();
        }
        return isAdded;
    }

    @Override
    public final boolean addTrack(Track track) {
        return appendTrack(track);
    }

    /**
     * Empties only the in-memory list; stored entries stay until clearDatabase or saveToDatabase
     * runs.
     */
    @Override
    public final boolean clearTracks() {
        if (tracks != null) {
            tracks.clear();
        }
        return true;

    }

    @Override
    public final boolean clearDatabase() {
        return dao.clear();
    }

    @Override
    public final boolean containsTrack(Track track) {
        return tracks.contains(track);
    }

    @Override
    public final boolean containsItem(Track2 item) {
        if (tracks == null || item == null) {
            return false;
        }
        return tracks.contains(item);
    }

    @Override
    public final void insertTrack(Track item, int pos) {
        if (pos == -1) {

            appendTrack(item);
        } else {

            placeTrack(pos, item);
        }
    }

    @Override
    public final void insertTracks(ArrayList items, int pos) {
        if (pos == -1) {

            tracks.addAll(items);
        } else {
            tracks.addAll(pos, items);
        }
    }

    @Override
    public final ArrayList getTracks() {
        return tracks;
    }

    @Override
    public final int getSize() {
        return tracks.size();
    }

    @Override
    public final boolean removeItem(Track2 item) {
        return tracks.remove(item);
    }

    @Override
    public final void removeTrack(Track item) {
        tracks.remove(item);
    }

    @Override
    public final boolean removeTracks(ArrayList entries) {
        return tracks.removeAll(entries);
    }

    @Override
    public final void saveFile(File file) {
        new PlaylistFile().writePlaylist(tracks, file, 0);
    }

    private boolean appendTrack(Track item) {
        boolean b = tracks.add(item);
        if (b) {
            item.setBank(tracks.size() - 1);
        }
        return b;
    }

    private void placeTrack(int pos, Track item) {
        item.setBank(pos);
        tracks.add(pos, item);
    }

    @Override
    public final boolean moveTrack(int src, int dst) {
        Track item = (Track) tracks.remove(src);
        if (item == null) {
            return false;
        }
        if (dst == -1) {

            appendTrack(item);
        } else {
            placeTrack(dst, item);
        }
        return true;
    }

    @Override
    public final void saveToDatabase() {
        int idx = 0;
        this.dao.clear();
        for (Iterator it = tracks.iterator(); it.hasNext();) {
            Track item = (Track) it.next();
            item.setGain(idx++);
            this.dao.addEntry(item);
        }
    }
}
