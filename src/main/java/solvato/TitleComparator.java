/*
 * Orders Track4 rows by title with String.compareToIgnoreCase, so "abc" and "ABC" compare equal.
 */
package solvato;

import java.util.Comparator;

final class TitleComparator
    implements Comparator
{

    public final int compare( Object obj, Object obj1 )
    {
        Track4 track4 = (Track4)obj;
        Track4 track4_1 = (Track4)obj1;
        return track4.getTitle().compareToIgnoreCase( track4_1.getTitle() );
    }

    TitleComparator(TrackTableModel3 trackTableModel)
    {
    }
}
