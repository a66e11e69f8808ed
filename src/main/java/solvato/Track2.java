/*
 * Track2 holds the metadata of one audio file or CD stream: tags, rating, play count, cue and loop
 * points, and track number and total. A static track-number format is shared by every instance.
 * setTrackFormat turns it into one or two printf patterns, and getTrackNumberLabel picks one of
 * them for each track. Two tracks are equal when their paths match ignoring case. copyFrom and
 * duplicate share the source's cue and loop maps rather than building new ones.
 */
package solvato;

import java.awt.Image;
import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

public class Track2 implements Serializable, TrackInfo, TreeItem {

    private static String trackFormat;               // original format string
    private static String defaultTrackFormat = TrackFormat.TRACKFORMAT_1OF20_OPTIONALLY.pattern;
    private static String trackFormatWithTotal;         // internal formatstring with total
    private static String trackFormatWithoutTotal;      // internal formatstring without total
    private static boolean omitTotal = false;           // trackformat does not contain total
    private static boolean optionalTotal = false;       // track total is optional
    private static boolean useAlternateLength = true;

    public static void setUseAlternateLength(boolean useAlternateLength) {
        Track2.useAlternateLength = useAlternateLength;
    }

    static {
        setTrackFormat(defaultTrackFormat, 2);
    }

    /**
     * sets the trackformat
     * 
     * @param format The format
     * @param minDigits The minimum number of digits
     */
    public static void setTrackFormat(String format, int minDigits) {
        trackFormat = format;
        // Placeholders become positional printf conversions zero-padded to minDigits. For example,
        // "$track/$totaltracks" with 2 becomes "%1$02d/%2$02d", which prints 3 and 12 as "03/12".
        String tmp = format.replace("$track", "%1$0" + minDigits + "d");
        tmp = tmp.replace("$totaltracks", "%2$0" + minDigits + "d");

        omitTotal = !trackFormat.contains("$totaltracks");
        // The total counts as optional only when $totaltracks sits inside a pair of parentheses in
        // the raw format.
        optionalTotal = trackFormat.matches(".*\\(.*\\$totaltracks.*\\).*");

        // Only the pattern(s) that getTrackNumberLabel can reach for this mode are assigned; the
        // other keeps its earlier value and is not read.
        if (omitTotal) {
            trackFormatWithoutTotal = tmp;
        } else if (optionalTotal) {
            // Each parenthesised group is dropped for the without-total pattern and unwrapped for
            // the with-total one. For example, "%1$02d( of %2$02d)" gives "%1$02d" and "%1$02d of
            // %2$02d".
            trackFormatWithoutTotal = tmp.replaceAll("\\((.*?)\\)", "");
            trackFormatWithTotal = tmp.replaceAll("\\((.*?)\\)", "$1");
        } else {
            trackFormatWithTotal = tmp;
        }
    }
    // tracknumber consists of track/totaltracks
    private int trackNumber = -1;
    private int trackTotal = -1;

    public final int getTrackNumber() {
        return trackNumber;
    }

    public final int getTrackTotal() {
        return trackTotal;
    }
    private static boolean useIds = true;
    private FolderNode parent;
    private String id;
    private String path;
    private String title = "";
    private String artist = "";
    private String album = "";
    private String version = "";
    private String year = "";
    private String genre = "";
    private String comment = "";
    private long length = 0;
    private double bpm = 0;
    private int rating = TrackInfo.NO_RATING;
    private int playCount = 0;
    private double replayGain = 999;
    /**
     * Both maps are keyed by boxed int index and created lazily with capacity 6. Cue values are
     * Long positions and loop values are Long[] {start, finish}.
     */
    private HashMap cuePoints;
    private HashMap loopPoints;
    /**
     * The picture is not serialized; getPicture rebuilds it on first use after deserialization.
     */
    private transient TrackMetadata picture;
    private int bitrate = -1;
    /**
     * -1 means unset; getEffectiveLength falls back to length while lengthOverride is -1.
     */
    private long startOffset = -1;
    private long lengthOverride = -1;

    /**
     * The new instance first gets a fresh id, then copyFrom overwrites it, so the copy carries the
     * source's id.
     */
    public static Track2 duplicate(Track2 track) {
        Track2 copy = new Track2();
        copy.copyFrom(track);
        return copy;
    }

    public Track2() {
        if (Track2.useIds) {
            id = IdGenerator.generateId();
        }
    }

    public Track2(String path) {
        this(new File(path));
    }

    public Track2(File path) {
        this(path, true);
    }

    /**
     * The file is passed through FileAccess.resolveLink before its absolute path is stored as this
     * track's identity.
     */
    private Track2(File path, boolean normalize) {
        if (Track2.useIds) {
            id = IdGenerator.generateId();
        }

        path = FileAccess.resolveLink(path);

        this.path = path.getAbsolutePath();
    }

    /**
     * @return the album
     */
    public final String getAlbum() {
        return album;
    }

    public final void setAlbum(String album) {
        this.album = album;
    }

    /**
     * @return the artist
     */
    public final String getArtist() {
        return artist;
    }

    /**
     * @param artist the artist to set
     */
    public final void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * @return the bitrate
     */
    public final int getBitrate() {
        return bitrate;
    }

    /**
     * @param bitrate the bitrate to set
     */
    public final void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The returned map is the live field, so callers that change it change this track's cue
     * points.
     */
    public final HashMap getCuePoints() {
        if (cuePoints == null) {
            initCuePoints();
        }

        return cuePoints;
    }

    private void initCuePoints() {
        cuePoints = new HashMap(6);
    }

    public final FolderNode getParent() {
        return parent;
    }

    public final int getPlayCount() {
        return playCount;
    }

    public final void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final HashMap getLoopPoints() {
        if (loopPoints == null) {
            loopPoints = new HashMap(6);
        }
        return loopPoints;
    }

    /**
     * The int field is autoboxed to Integer.
     */
    public final Integer getRating() {
        return this.rating;
    }

    public final void setRating(int rating) {
        this.rating = rating;
    }

    public final double getReplayGain() {
        return replayGain;
    }

    public final void setReplayGain(double replayGain) {
        this.replayGain = replayGain;
    }

    public final long getStartOffset() {
        return startOffset;
    }

    public final void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * @return the length
     */
    public final long getEffectiveLength() {
        // An override wins only while useAlternateLength is on. For example, override 5000 with
        // length 6000 returns 5000, or 6000 when the flag is off.
        if (lengthOverride != -1 && useAlternateLength) {
            return lengthOverride;
        }
        return length;
    }

    public final void setLengthOverride(int lengthOverride) {
        this.lengthOverride = lengthOverride;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the version
     */
    public final String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getYear() {
        return year;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final void setName(String title) {
    }

    /**
     * Scalar fields are copied, but the cue and loop maps are shared by reference and are created
     * on the source if they were missing. Parent and picture are not copied.
     */
    public final void copyFrom(Track2 track) {
        id = track.id;
        title = track.title;
        artist = track.artist;
        rating = track.rating;
        playCount = track.playCount;
        album = track.album;
        year = track.year;
        genre = track.getGenre();
        version = track.version;
        this.setBpm(track.getBpm());
        comment = track.comment;
        this.cuePoints = track.getCuePoints();
        this.loopPoints = track.getLoopPoints();
        length = track.length;
        path = track.path;

        replayGain = track.replayGain;
        track.getTrackNumberLabel();
        this.trackNumber = track.getTrackNumber();
        this.trackTotal = track.getTrackTotal();
        this.comment = track.comment;
        this.bitrate = track.bitrate;
        this.startOffset = track.startOffset;
        this.lengthOverride = track.lengthOverride;
    }

    /**
     * Built through the constructor and copyFrom rather than super.clone, so it shares this
     * track's id and maps.
     */
    @Override
    protected Object clone() {
        Track2 t;
        t = new Track2();
        t.copyFrom(this);
        return t;
    }

    /**
     * @return the id
     */
    public final String getId() {
        return id;
    }

    /**
     * When both tracks have a path, equality is a case-insensitive path match. Otherwise it falls
     * back to identity, which matches hashCode's lower-cased path hash.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Track2) {
            Track2 t = (Track2) o;
            if (this.path != null && t.path != null) {
                return this.path.toLowerCase().equals(t.path.toLowerCase());
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (this.path != null) {
            return this.path.toLowerCase().hashCode();
        }
        return super.hashCode();
    }

    public final String getGenre() {
        return this.genre;
    }

    public final double getBpm() {
        return bpm;
    }

    @Override
    public String toString() {
        return "hashcode=" + hashCode() + " - Path=" + path + "\\n Artist=" + artist;
    }

    public final String getPath() {
        return path;
    }

    public final void setBpm(double bpm) {
        this.bpm = bpm;
    }

    /**
     * 
     * @return the bpm as a string, empty if the bpm is zero
     */
    public final String getBpmString() {
        // Zero bpm is shown as empty; otherwise Double formatting applies, so 120 becomes "120.0".
        if (this.bpm == 0.0) {
            return "";
        }
        return String.valueOf(bpm);
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Requires a parent set via setParent, or a NullPointerException is thrown.
     */
    public final int indexInParent() {
        return parent.indexOf(this);
    }

    /**
     * Any exception while building the file name is logged and replaced by "no title" after the
     * "file:" prefix.
     */
    public final String getName2() {
        String t = "file:";
        try {

            t += this.getFile();

        } catch (Exception ex) {
            Logger.getLogger(this.getClass().getName()).log(Level.WARNING, "", ex);
            t += "no title";
        }

        return t;
    }

    public final void setParent(FolderNode parent) {
        this.parent = parent;
    }

    /**
     * Streams count as present without touching the file system.
     */
    public final boolean exists() {
        if (this.isStream()) {
            return true;
        }
        return this.getFile().exists();
    }

    /**
     * @return the bitrate
     */
    public final String getBitrateString() {
        // Only a bitrate of exactly 0 yields an empty string.
        return (bitrate != 0) ? String.valueOf(bitrate) : "";
    }

    /**
     * The int index is boxed to match putCuePoint's keys. -1 is returned when there is no map or
     * no entry.
     */
    public final long getCuePoint(int index) {
        if (cuePoints != null && cuePoints.containsKey(index)) {
            return (Long) cuePoints.get(index);
        }
        return -1;
    }

    /**
     * Treats length as milliseconds and ignores lengthOverride. For example, 185000 becomes 185
     * seconds, shown as "03:05".
     */
    public final String getFormattedLength() {
        return String.format("%02d:%02d", length / 1000 / 60, (length / 1000) % 60);
    }

    /**
     * Reads the field directly, so the loop map must already exist via getLoopPoints or
     * putLoopPoint; a missing index yields null.
     */
    public final Long[] getLoopPoint(int index) {
        return (Long[]) loopPoints.get(index);
    }

    public final File getFile() {
        return new File(path);
    }

    /**
     * Cover images are only read for existing non-stream files. The TrackMetadata is cached, and
     * any failure is logged and yields null.
     */
    public final Image getPicture() {
        File file = getFile();
        if (file.exists() && !this.isStream()) {
            try {

                if (picture == null) {
                    picture = new TrackMetadata(path);
                }
                return this.picture.getCoverImage();

            } catch (Exception e) {
                Logger.getLogger(this.getClass().getName()).log(Level.INFO, "", e);
            }
        }
        return null;
    }

    public final boolean isStream() {
        return (this.path.contains("cd://") || this.path.endsWith("cda"));
    }

    /**
     * Returns empty when both values are unset. With an optional total and no total, the
     * without-total pattern is used. A required but unset total prints as 0, so track 3 gives
     * "03/00" for "$track/$totaltracks".
     */
    public final String getTrackNumberLabel() {
        int trackNumber = this.getTrackNumber();
        int trackTotal = this.getTrackTotal();

        if (trackNumber == -1 && trackTotal == -1) {
            return "";
        }
        String trackLabel;
        if (omitTotal || (optionalTotal && trackTotal == -1)) {
            trackLabel = String.format(trackFormatWithoutTotal, trackNumber);
        } else {
            if (trackTotal == -1) {
                trackTotal = 0;
            }
            trackLabel = String.format(trackFormatWithTotal, trackNumber, trackTotal);
        }
        return trackLabel;
    }

    public final void incrementPlayCount() {
        this.playCount++;
    }

    /**
     * An empty string resets bpm to 0. An unparseable string leaves the previous bpm unchanged,
     * and null throws.
     */
    public final void setBpmFromString(String bpm) {
        if (bpm.equals("")) {
            this.bpm = 0.0;
        } else {
            try {
                this.bpm = Double.valueOf(bpm);
            } catch (NumberFormatException ex) {
            }
        }
    }

    /**
     * An existing cue at the same index is replaced; the result is true on every return path.
     */
    public final boolean putCuePoint(int index, long position) {
        if (cuePoints == null) {
            initCuePoints();
        }
        cuePoints.put(index, position);

        return true;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * @param trackNumber the trackNumber to set
     */
    public final void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    /**
     * @param trackTotal the trackTotal to set
     */
    public final void setTrackTotal(int trackTotal) {
        this.trackTotal = trackTotal;
    }

    /**
     * Start and finish are boxed into a two-element Long array, the shape getLoopPoint casts back
     * to.
     */
    public final boolean putLoopPoint(int index, long start, long finish) {
        Long[] loop = {start, finish};
        getLoopPoints().put(index, loop);

        return true;
    }

    public final void setPath(String canonicalPath) {
        this.path = canonicalPath;
    }

    /**
     * Group 1 of TrackMetadata.trackFormat supplies the track number and group 2 the total. Null,
     * empty or non-matching input, and missing or unparseable groups, leave the value at -1. Both
     * fields are overwritten on every call.
     */
    public final void parseTrackNumbers(String trackFormat2) {
        int tn = -1, tt = -1;
        if (trackFormat2 != null && trackFormat2.length() > 0) {
            Matcher m = TrackMetadata.trackFormat.matcher(trackFormat2);
            if (!m.matches()) {
                Logger.getLogger(this.getClass().getName()).info("trackFormat wrong: " + trackFormat2);
            } else {
                String stn = m.group(1);
                String ttt = m.group(2);

                if (stn != null && stn.length() > 0) {
                    try {
                        tn = Integer.parseInt(stn);
                    } catch (NumberFormatException ex) {
                    }
                }
                if (ttt != null && ttt.length() > 0) {
                    try {
                        tt = Integer.parseInt(ttt);
                    } catch (NumberFormatException ex) {
                    }
                }
            }
        }
        this.trackNumber = tn;
        this.trackTotal = tt;
    }

    public final boolean hasRating() {
        if (this.rating != TrackInfo.NO_RATING) {
            return true;
        }
        return false;
    }
}
