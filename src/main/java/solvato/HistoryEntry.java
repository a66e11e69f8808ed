/*
 * One played track in a mixing session's history, with a generated id and the time the entry was
 * created. Two entries are equal when both hold tracks with equal paths. This lets a session use
 * contains to tell whether a track is already recorded.
 */
package solvato;

import java.sql.Timestamp;

public final class HistoryEntry
{

    //~ Instance fields --------------------------------------------------------

    public String id = IdGenerator.generateId();
    public String sessionId;
    public Track2 song;
    public Timestamp timestamp;
    public String name;

    //~ Constructors -----------------------------------------------------------

    public HistoryEntry()
    {
        super();
    }

    /**
     * @param song
     */
    public HistoryEntry(Track2 song)
    {
        this();
        this.song = song;
        // Only this constructor sets the timestamp; the no-argument constructor leaves it null.
        timestamp = new Timestamp(System.currentTimeMillis());
    }

    //~ Methods ----------------------------------------------------------------

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof HistoryEntry)
        {
            HistoryEntry elem = (HistoryEntry) obj;

            // When either song is null, equality falls back to identity.
            if ((elem.song != null) && (this.song != null))
            {
                return elem.song.getPath().equals(this.song.getPath());
            }
        }

        return super.equals(obj);
    }

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString()
    {
        return "Date: " + timestamp + " " + super.toString();
    }
}
