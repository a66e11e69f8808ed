package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Single shared instance that copies tags between audio files and Track2 objects.
 */
public final class Id3Service {
	public Logger	      			logger;

	public SystemPreferences		preferences;

	private static Id3Service id3service = null;

	/**
	 * Created on first use; synchronized so concurrent first calls get the same instance.
	 */
	public static synchronized Id3Service getInstance() {
		if (id3service == null)
			id3service = new Id3Service();
		return id3service;
	}

	private Id3Service() {
		logger = Logger.getLogger(getClass().getName());
		preferences = SystemPreferences.getInstance();
	}

	/**
	 * Reads the tags of the track's file into the track.
	 * @param track
	 * @return always false
	 */

	public boolean loadTags(Track2 track) {
		// Missing files and streams are left untouched.
		if (!track.getFile().exists() || track.isStream()) return false;
		TrackWithFlag tags = readId3Tag(track.getPath());
		// If the tags can't be read at all, the whole metadata set comes from the file name.
		if (tags == null) {
			logger.info("Couldn't read id3 tags of file " + track + " => parse filepath for artist and title...");
			tags = new FileNameMetadata(track.getFile());
		}

		// The path is parsed at most once, and only when the artist or title is null or empty.
		FileNameMetadata meta = null;
		// fall back to the file path for a missing artist or title
		String artist = tags.getArtist();
		if (artist == null || artist.equals(""))
		{
			meta = new FileNameMetadata(track.getPath());
			track.setArtist(meta.getArtist());
		}
		else
			track.setArtist(artist);

		String title = tags.getTitle();
		if (title == null || title.equals(""))
		{
			if(meta == null)
				meta = new FileNameMetadata(track.getPath());
			track.setTitle(meta.getTitle());
		}
		else
			track.setTitle(title);

		// These fields are overwritten only when non-null, so an empty string still replaces the
		// current value.
		String album = tags.getAlbum();
		if (album != null) track.setAlbum(album);

		String comment = tags.getComment();
		if (comment != null) track.setComment(comment);

		String year = tags.getYear();
		if (year != null) track.setYear(year);

		String genre = tags.getGenre();
		if (genre != null) track.setGenre(genre);

		// These values are always copied, even when the tag lacks them.
		track.setBpm(tags.getBpm());
		track.setTrackNumber(tags.getTrackNumber());
		track.setTrackTotal(tags.getTrackTotal());
		track.setReplayGain(tags.getReplayGain());
		ModelFactory.getInstance();
		track.setLength(ModelFactory.getFileLength(track.getPath()));
		track.setBitrate(tags.getBitrate());

		// An existing rating wins over the one stored in the file.
		if (!track.hasRating())
			track.setRating(tags.getRating().intValue());

		return false;
	}

	/**
	 * Any exception counts as unreadable and gives null.
	 */
	private TrackWithFlag readId3Tag(String path) {
		TrackWithFlag tags = null;
		try {
			tags = new TrackMetadata(path);
		}
		catch (Exception e) {
			logger.log(Level.INFO, "Couldn't read id3 tag of file = " + path + " / MSG=" + e.getMessage());
		}
		return tags;
	}

	/**
	 * saves tags to the given file
	 * @param track
	 * @param deferred true = file should be put onto a deferred 
	 * 			saving queue, if it can't be written
	 * 			at this moment
	 * @return true if tags were directly written
	 */
	public boolean saveTags(Track2 track, boolean deferred) {
		boolean persistent = false;
		// If the file's tags can't be read, nothing is written or queued and false is returned.
		TrackWithFlag tags = readId3Tag(track.getPath());
		if (tags != null) {
			tags.setArtist(track.getArtist());
			tags.setTitle(track.getTitle());
			tags.setAlbum(track.getAlbum());
			tags.setVersion(track.getVersion());
			tags.setComment(track.getComment());
			tags.setYear(track.getYear());
			tags.setBpm(track.getBpm());
			tags.setReplayGain(track.getReplayGain());
			tags.parseTrackNumbers(track.getTrackNumberLabel());

			tags.setTrackTotal(track.getTrackTotal());
			tags.setTrackNumber(track.getTrackNumber());
			tags.setGenre(track.getGenre());

			tags.setRating(track.getRating().intValue());

			persistent = tags.save();
			// if track can't be written, the file could be in use =>
			// we add it to a queue and save the changes after the
			// file isn't in use anymore.

			if (!persistent) {
				logger.info("Couldn't save id3 tag, maybe file is in use.");
				// Failed writes are queued only when the caller asked for deferral.
				if (deferred) {
					logger.info("add file " + track.getPath() + " to saving queue.");
					MainWindow.getInstance().queueId3Save(track);
				}
			}
		}
		return persistent;
	}
}
