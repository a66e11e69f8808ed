/*
 * Holds one disc's lookup data: disc-level text fields, the length in seconds, and the track list
 * and track offsets that CddbQueryWorker sends to freedb and then fills in.
 */
package solvato;

import java.util.ArrayList;
import java.util.logging.Logger;

public final class CddbData {

    public String title; // Disc title
    public String artist;
    public String category;
    public String genre;
    public String discId;
    public String year;
    public long discLength; // seconds
    /**
     * Elements are cast to Track2 and updated by position; the list size is sent as the track
     * count.
     */
    public ArrayList tracks;
    public int trackOffsets[];
    public Logger logger;

    @Override
    public final String toString() {
        return (new StringBuilder()).append(title).append(" (").append(category).append(" / ").append(discId).
                append(")").toString();
    }

    public CddbData() {
        logger = Logger.getLogger(getClass().getName());
    }
}
