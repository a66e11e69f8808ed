/*
 * Orders Track4 rows by getTrackNumber(), lowest first, returning 1, 0 or -1; it is the model's
 * starting comparator and serves column 0.
 */
package solvato;

import java.util.Comparator;

final class ValueComparator
    implements Comparator
{

    public final int compare( Object obj, Object obj1 )
    {
        Track4 track4 = (Track4)obj;
        Track4 track4_1 = (Track4)obj1;
        if( track4.getTrackNumber() > track4_1.getTrackNumber() )
            return 1;
        return track4.getTrackNumber() >= track4_1.getTrackNumber() ? 0 : -1;
    }

    ValueComparator(TrackTableModel3 trackTableModel)
    {
    }
}
