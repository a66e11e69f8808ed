/*
 * Supplies track info from a file name alone: the constructor splits the base name on a spaced
 * hyphen into artist and title, and falls back to the name without its extension for whichever
 * part is empty. Every other getter reports a fixed empty value (empty string, -1, 0, 999 or
 * NO_RATING). Setters other than artist and title keep nothing. save only renames the file when
 * the stored path differs from the file's own.
 */
package solvato;

import java.io.File;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Derives artist and title from a file name of the form "artist - title.ext".
 */
public final class FileNameMetadata  implements TrackWithFlag{

    /**
     * Lazy groups split at the first whitespace-hyphen-whitespace and end the title at the next
     * dot: "Artist - Title.mp3" gives "Artist" and "Title", while "A - B.C.mp3" gives title "B".
     */
    private static Pattern filenamePattern = Pattern.compile("(.*?)\\s+-\\s+(.*?)\\..*");

    public FileNameMetadata(String path) {
	    this(new File(path));
    }

    public FileNameMetadata(File file) {
     	this.file = file;
        path = file.getAbsolutePath();
        if(this.file == null) {
            return;
        }

        String basename = file.getName();
        Matcher matcher = filenamePattern.matcher(basename);
        if (matcher.find()) {
            artist = matcher.group(1);
            title = matcher.group(2);
        }
        trimFields();

        // A name without the separator, e.g. "track01.mp3", leaves both parts empty, so the
        // extension is cut at the last dot and "track01" becomes both artist and title.
        if (artist.equals("") || title.equals("")) {
          int pos = basename.lastIndexOf(".");
          if(pos != -1) {
              basename = basename.substring(0, pos);
          }
        }
        if (artist.equals("")) {
            artist = basename;
        }
        if (title.equals("")) {
            title = basename;
        }

        trimFields();
    }

    /**
     * Trims artist and title.
     */
    private void trimFields() {
        if(artist != null) {
            artist = artist.trim();
        }
        if (title != null) {
            title = title.trim();
        }
    }

    @Override
    public int getTrackNumber() {
         return -1;
    }

    @Override
    public int getTrackTotal() {
        return -1;
    }

    @Override
    public String getAlbum() {
        return "";
    }

    @Override
    public String getArtist() {
        return artist;
    }


    @Override
    public double getBpm() {
            return 0;
    }

    @Override
    public String getComment() {
           return "";
    }

    @Override
    public String getGenre() {
            return "";
    }

    @Override
    public void setAlbum(String album) {

    }

    @Override
    public void setArtist(String artist) {
        this.artist = artist;
        logNotImplemented();
    }

    @Override
    public void setBpm(double bpm) {

    }

    @Override
    public void setComment(String comment) {

    }

    @Override
    public void setGenre(String genre) {

    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        logNotImplemented();
    }

    @Override
    public String getYear() {
        return "";
    }

    @Override
    public void setYear(String year) {
    }

    /**
     * Renames the file only when the stored path differs from its current absolute path; otherwise
     * nothing is written and true is returned. A failed rename is reported as false.
     */
    @Override
    public boolean save() {
        boolean result = true;
        if(!path.equals(file.getAbsolutePath()))  {
           return file.renameTo(new File(path));
        }
        return result;
    }

    @Override
    public void setVersion(String version) {
	    logNotImplemented();
    }

    private void logNotImplemented() {
	    log.info("Not yet implemented");
    }

    /**
     * 999 is the "no replay gain" value, the same one TrackMetadata uses.
     */
    @Override
    public double getReplayGain() {
	    logNotImplemented();
	    return 999;
    }

    @Override
    public void setReplayGain(double replayGain) {
	    logNotImplemented();
    }

    @Override
    public void setTrackNumber(int trackNumber) {
    }

    @Override
    public void setTrackTotal(int trackTotal) {
    }

    @Override
    public void parseTrackNumbers(String trackNumber) {
    }
    private String path;

    @Override
    public int getBitrate() {
        log.info("Not yet implemented");
        return -1;
    }

    @Override
    public void setRating(int rating) {
        }

    @Override
    public Integer getRating() {
        return TrackInfo.NO_RATING;
    }

    private File file;
    private String title = "";
    private String artist = "";
    private Logger log = Logger.getLogger(this.getClass().getName());
}
