package solvato;

public interface TrackInfo {

    String getAlbum();

    String getArtist();

    double getRating();

    String getComment();

    String getGenre();

    String getTitle();

    String getYear();

    void setAlbum(String album);

    void setArtist(String artist);

    void setRating2(double rating);

    void setComment(String comment);

    void setGenre(String genre);

    void setTitle(String title);

    void setYear(String year);

    void setVersion(String version);

    double getSortKey();

    void setSortKey(double sortKey);

    int getDiscNumber();

    void parseTrackNumbers(String trackFormat);

    int getTrackNumber();

    int getTrackTotal();

    void setTrackNumber(int trackNumber);

    void setTrackTotal(int totalTracks);

    void setColorIndex(int colorIndex);

    public final static Integer NO_COLOR_INDEX = 0;

    Integer getColorIndex();
}
