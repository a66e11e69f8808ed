/*
 * A read-only three-column table model (track number label, title, formatted length) over the
 * track list of a CdOpenDialog's cdInfo. fireTableDataChanged reloads the rows from the dialog,
 * sorts them with rowComparator and then notifies listeners, and the constructor calls it so the
 * model starts filled. The sort state (currentComparator, sortedColumn, ascending, header) is
 * package-visible, and each comparator is built with this model.
 */
package solvato;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

public final class TrackTableModel3 extends AbstractTableModel
{

    /**
     * rows is the same list object as cdInfo.tracks, so sorting also reorders the dialog's track
     * list.
     */
    void sortRows()
    {
        Collections.sort( rows, rowComparator );
    }

    public final Class getColumnClass( int i )
    {
        switch( i )
        {
        default:
            return String.class;

        case 0:
            return String.class;

        case 1:
            return String.class;

        case 2:
            return String.class;
        }
    }

    public final int getColumnCount()
    {
        return 3;
    }

    public final String getColumnName( int i )
    {
        switch( i )
        {
        case 0:
            return numberColumnName;

        case 1:
            return titleColumnName;

        case 2:
            return lengthColumnName;
        }
        return "";
    }

    /**
     * An index at or past the end gives null, while a negative index throws from ArrayList.get.
     */
    public final Track4 getTrack( int i )
    {
        if( i < rows.size() )
        {
            return (Track4)rows.get( i );
        } else
        {
            return null;
        }
    }

    public final int getRowCount()
    {
        return rows.size();
    }

    /**
     * Columns other than 0 to 2 yield an empty string.
     */
    public final Object getValueAt( int i, int j )
    {
        Track4 track4 = getTrack( i );
        switch( j )
        {
        case 0:
            return track4.getTrackNumberLabel();

        case 1:
            return track4.getTitle();

        case 2:
            return track4.getFormattedLength();
        }
        return "";
    }

    public final boolean isCellEditable( int i, int j )
    {
        return false;
    }

    /**
     * When cdInfo or its track list is null, rows becomes an empty list and the method returns
     * without notifying listeners. Only a loaded list is sorted and announced.
     */
    public final void fireTableDataChanged()
    {
        CdOpenDialog cdopendialog;
        CddbData cddbData;
        if( (cddbData = (cdopendialog = panel).cdInfo ) == null )
        {
            rows = new ArrayList();
            return;
        }
        rows = (cddbData = panel.cdInfo).tracks;
        if( rows == null )
        {
            rows = new ArrayList();
            return;
        } else
        {
            sortRows();
            super.fireTableDataChanged();
            return;
        }
    }

    /**
     * The initial sort is column 1, ascending. The comparators must exist before the final
     * fireTableDataChanged call, because sortRows uses rowComparator.
     */
    public TrackTableModel3(CdOpenDialog cdopendialog, PlaylistTable playlisttable) {
        currentComparator = valueComparator;
        ascending = true;
        sortedColumn = 1;
        panel = cdopendialog;
        Localizer translator;
        numberColumnName = (translator = resources = Localizer.getInstance()).getString( "soundplayer/playlist/jlabel[@id='col_nr']" );
        titleColumnName = translator.getString( "soundplayer/playlist/jlabel[@id='col_title']" );
        lengthColumnName = translator.getString( "soundplayer/playlist/jlabel[@id='col_length']" );
        // Each comparator gets this model, so it can read the model's sort state when comparing
        // rows.
        rowComparator = new SortComparator( this );
        valueComparator = new ValueComparator( this );
        titleComparator = new TitleComparator( this );
        lengthComparator = new LengthComparator( this );
        currentComparator = valueComparator;
        fireTableDataChanged();
    }

    private CdOpenDialog panel;
    private ArrayList rows;
    private Comparator rowComparator;
    Comparator valueComparator;
    Comparator titleComparator;
    Comparator lengthComparator;
    Comparator currentComparator;
    JTableHeader header;
    int sortedColumn;
    boolean ascending;
    private Localizer resources;
    private String numberColumnName;
    private String titleColumnName;
    private String lengthColumnName;
}
