/*
 * Orders Track4 rows by getLength(), shorter first: returns 1 when the first is longer, -1 when it
 * is shorter and 0 when they are equal.
 */
package solvato;

import java.util.Comparator;

final class LengthComparator
    implements Comparator
{

    public final int compare( Object obj, Object obj1 )
    {
        Track4 track4 = (Track4)obj;
        Track4 track4_1 = (Track4)obj1;
        if( track4.getLength() > track4_1.getLength() )
        {
            return 1;
        }
        return track4.getLength() != track4_1.getLength() ? -1 : 0;
    }

    LengthComparator(TrackTableModel3 trackTableModel)
    {
    }
}
