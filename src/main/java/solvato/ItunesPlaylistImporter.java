/*
 * Background worker that copies the chosen library playlists into the file archive, creating one
 * new folder per playlist under targetGroup. It first totals the track counts for progress. Then,
 * for each PlaylistItem, it fetches the playlist by id, maps its track indexes to Track objects,
 * creates the folder and adds every file-type track that has a usable path. Progress is published
 * as name/value pairs, which process turns into pp, pt and pgt property changes; done reloads the
 * library tree and restores its selection.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

import solvato.itunes.Track;

public final class ItunesPlaylistImporter extends SwingWorker {

    private Logger logger = Logger.getLogger(this.getClass().getName());
	private LibraryManager fileArchive;
	private ITunesLibraryManager library;
	private Vector playlists;
	private FolderNode targetGroup;
	private LibraryPanel controller;
    public ItunesPlaylistImporter(ITunesLibraryManager library, Vector playlists, FolderNode targetGroup) {
        this.library = library;
		this.playlists = playlists;
		this.targetGroup = targetGroup;
		this.fileArchive = LibraryManager.getInstance();
		this.controller = LibraryPanel.getInstance();
	}

	@Override
	protected final Object doInBackground() {
		logger.info("Importing iTunes Playlists...");
		int totalTrackImported = 0;
		// The pgt denominator is the sum of the getTracks sizes over all chosen items, counted
		// before any import begins.
		int totalTrackCount = 0;
		Iterator iterator = playlists.iterator();
		do {
			if(!iterator.hasNext())
				break;
			PlaylistItem pitem = (PlaylistItem)iterator.next();
			totalTrackCount += pitem.playlist.getTracks().size();
		} while(true);
		int i = 0;
		iterator = playlists.iterator();

		do {
			if(!iterator.hasNext())
				break;
			PlaylistItem playlistItem = (PlaylistItem)iterator.next();
			// Cancellation is checked before each playlist and before each track, so a cancel
			// takes effect after the current track.
			if(isCancelled())
				break;
			Playlist playlist = playlistItem.playlist;
			Playlist playlist_selected = library.getPlaylistById(playlist.getPlaylistId());
			// The playlist's track list holds Integer positions into library.getTracks(), and each
			// one is mapped to its Track object here.
			ArrayList indizes = playlist_selected.getTracks();
			ArrayList selectedItunesPlaylistTracks = new ArrayList(indizes.size());
			ArrayList itunes_tracks = library.getTracks();
			Iterator iterator1 = indizes.iterator();
			do {
				if(!iterator1.hasNext())
					break;
				Integer index = (Integer)iterator1.next();
				selectedItunesPlaylistTracks.add(itunes_tracks.get(index.intValue()));
			} while(true);

			FolderNode folder = new FolderNode(playlist.getName());
			// The folder's icon name is the fixed prefix followed by the playlist id.
			folder.setIconName("ITUNES-PLAYLIST:" + playlist.getPlaylistId());
			controller.addGroup(targetGroup, folder);
			// i counts the items processed, in the order of playlists, and the listener uses it to
			// index monitor.items.
			publish(new Object[] {
					"pp", Integer.valueOf(i)
			});
			i++;
			Iterator iterator2 = selectedItunesPlaylistTracks.iterator();
			do {
				if(!iterator2.hasNext())
					break;
				Track track = (Track)iterator2.next();
				if(isCancelled())
					break;
				// Only tracks of type File are imported; the others are skipped and do not count
				// toward progress.
				if(!track.trackType.equals("File"))
					continue;
				Track2 ftrack = new Track2();
				String path = track.getFilePath();
				// A track without a resolvable path is logged and skipped.
				if(path == null) {
					logger.info("Wrong location of file " + track.location);
				} else {
					ftrack.setPath(path);
					ftrack.setComment(track.comments);
					ftrack.setGenre(track.genre);
					ftrack.setArtist(track.artist);
					ftrack.setTitle(track.title);
					ftrack.setYear(track.year);
					// The rating is scaled by 5/100 with integer division, so 80 gives 4 and 30
					// gives 1; a rating of zero or below leaves the default.
					if(track.rating > 0)
						ftrack.setRating((track.rating * 5) / 100);
					fileArchive.addFileChecked(folder, ftrack);
					totalTrackImported++;
					publish(new Object[] {
							"pt", ftrack.getPath()
					});
					// The percentage of all counted tracks; 45 imported out of 180 gives 25.
					publish(new Object[] {
							"pgt", Integer.valueOf((totalTrackImported * 100) / totalTrackCount)
					});
				}
			} while(true);
		} while(true);
		return "iTunes Playlists imported";
	}

	@Override
	protected final void process(List chunks) {
		// Each publish adds two chunks, a name and then a value, and chunks arrive in order, so
		// they are read in pairs and fired again as property changes on the event thread with a
		// null old value. A trailing unpaired element is skipped.
		for (int i = 0; i + 1 < chunks.size(); i += 2) {
			firePropertyChange((String) chunks.get(i), null, chunks.get(i + 1));
		}
	}

	@Override
	protected final void done() {
		// Runs on the event thread after the background work ends, including after a cancel, so
		// the tree shows the folders added up to that point.
		LibraryPanel.getInstance().tree.reloadModel();
		LibraryPanel.getInstance().tree.restoreSelection();
	}

}
