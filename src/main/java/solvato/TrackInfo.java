/*
 * Declares the tag fields a track exposes for reading and editing, including tempo, replay gain,
 * track number and total, and rating.
 */
package solvato;

public interface TrackInfo {

    String getAlbum();

    String getArtist();

    double getBpm();

    String getComment();

    String getGenre();

    String getTitle();

    String getYear();

    void setAlbum(String album);

    void setArtist(String artist);

    void setBpm(double bpm);

    void setComment(String comment);

    void setGenre(String genre);

    void setTitle(String title);

    void setYear(String year);

    void setVersion(String version);

    double getReplayGain();

    void setReplayGain(double replayGain);

    int getBitrate();

    /**
     * Fills the track number and total from tag text. Track2 sets both to -1 when they cannot be
     * read.
     */
    void parseTrackNumbers(String trackFormat);

    int getTrackNumber();

    int getTrackTotal();

    void setTrackNumber(int trackNumber);

    void setTrackTotal(int totalTracks);

    void setRating(int rating);

    /**
     * Rating value that means no rating. Track2 starts with it and hasRating compares against it.
     */
    public final static Integer NO_RATING = 0;

    Integer getRating();
}
