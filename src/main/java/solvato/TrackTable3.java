/*
 * Lists the tracks of a CdOpenDialog's disc through a TrackTableModel3. The constructor enables
 * multi-row selection, sizes the number and length columns, styles the header and makes it
 * reorderable. It also hooks up sorting on header clicks and the sort-arrow renderer.
 * getSelectedTracks maps the current selection back to track objects.
 */
package solvato;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public final class TrackTable3 extends JTable
{

    public final Track4[] getSelectedTracks()
    {
        int selectedRows[] = getSelectedRows();
        Track4 tracks[] = new Track4[selectedRows.length];
        for( int i = 0; i < selectedRows.length; i++ )
        {
            // Selected view rows go straight to the model: no RowSorter is set here and sorting
            // reorders the model's own list, so view and model row numbers coincide.
            tracks[i] = model.getTrack( selectedRows[i] );
        }

        return tracks;
    }

    public TrackTable3(CdOpenDialog cdopendialog)
    {
        panel = cdopendialog;
        setModel( model = new TrackTableModel3( panel, null ) );
        // 2 is ListSelectionModel.MULTIPLE_INTERVAL_SELECTION.
        setSelectionMode( 2 );
        Localizer.getInstance();
        String s = getColumnName( 0 );
        String s1 = getColumnName( 1 );
        String s2 = getColumnName( 2 );
        // Columns are looked up by their header names, which serve as their identifiers.
        TableColumn tablecolumn = getColumn( s );
        getColumn( s1 );
        TableColumn tablecolumn2 = getColumn( s2 );
        ColumnSizer.setWidths( tablecolumn, 25, 50, 25 );
        ColumnSizer.setWidths( tablecolumn2, 50, 70, 50 );
        header = getTableHeader();
        // HeaderSortListener reads the header's dragged column, which the header only sets while
        // reordering is allowed.
        header.setReorderingAllowed( true );
        header.setBackground( SkinManager.desktopBackground );
        header.setFont( SkinManager.getInstance().smallFont );
        header.addMouseListener( new HeaderSortListener( this ) );
        // swap in the sort-arrow renderer, unwrapping any previous one first
        TableCellRenderer defaultRenderer;
        // A fresh model has no header yet, so here only the wrapping step takes effect, and the
        // new renderer keeps the header's current default as its delegate.
        if( model.header != null && (defaultRenderer = model.header.getDefaultRenderer()) instanceof SortHeaderRenderer )
            model.header.setDefaultRenderer( ((SortHeaderRenderer)defaultRenderer).delegate );
        model.header = header;
        if( model.header != null )
            model.header.setDefaultRenderer( new SortHeaderRenderer( model, model.header.getDefaultRenderer() ) );
        setShowVerticalLines( true );
        setShowHorizontalLines( false );
        ColumnSizer.applyPadding( this, 10 );
    }

    /**
     * Package-visible so HeaderSortListener can change its sort state.
     */
    TrackTableModel3 model;
    private CdOpenDialog panel;
    JTableHeader header;
}
