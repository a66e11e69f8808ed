/*
 * Row comparator for TrackTableModel3: each call delegates to the model's current comparator and
 * negates the result when the model is not ascending, so changing either needs no new instance.
 */
package solvato;

import java.util.Comparator;

final class SortComparator
    implements Comparator
{

    public final int compare( Object obj, Object obj1 )
    {
        Track4 track4 = (Track4)obj;
        Track4 track4_1 = (Track4)obj1;
        int i = model.currentComparator.compare( track4, track4_1 );
        if( !model.ascending )
        {
            i = -i;
        }
        return i;
    }

    SortComparator(TrackTableModel3 trackTableModel)
    {
        model = trackTableModel;
    }

    private TrackTableModel3 model;
}
