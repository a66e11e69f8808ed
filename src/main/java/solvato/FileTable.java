/*
 * Table of the entries of the folder chosen in the file explorer, backed by a FileTableModel whose
 * display mode the explorer switches. Mouse presses are passed to the explorer through
 * ClickDelegatingMouseListener. A drag gesture hands the files of the selected rows to
 * FileDragListener. Header colours come from SkinManager and are reapplied whenever updateUI runs.
 */
package solvato;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.util.ArrayList;

import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.table.JTableHeader;

/**
 * FileTable. Used for displaying file/folder details.
*/
public final class FileTable
    extends SearchableTable
    implements Scrollable
{

    //~ Instance fields --------------------------------------------------------

    FileTableModel model = new FileTableModel();
    /**
     * Kept so that updateUI can recolour the header. It is still null when the JTable constructor
     * makes its own updateUI call, hence the null check there.
     */
    private JTableHeader tableHeader;

    private FileExplorerPanel panel;

    //~ Constructors -----------------------------------------------------------

    public FileTable(FileExplorerPanel p)
    {
        super();
        panel = p;
        setBorder(null);
        setModel(model);

        getColumnModel().getColumn(0);
        setShowHorizontalLines(false);
        setShowVerticalLines(false);

        // Table Mouse Listeners
        this.addMouseListener(new ClickDelegatingMouseListener(p));

        // Header
        tableHeader = getTableHeader();
        tableHeader.setReorderingAllowed(true);
        tableHeader.setBackground(SkinManager.tableHeaderBackground);
        tableHeader.setForeground(SkinManager.tableHeaderForeground);
        tableHeader.setFont(SkinManager.getInstance().smallFont);

        //initialise DragSource
        DragSource dragSource = DragSource.getDefaultDragSource();
        // Recognizes copy or move drags that start on this table.
        dragSource.createDefaultDragGestureRecognizer(this,
            DnDConstants.ACTION_COPY_OR_MOVE,
            new FileDragListener(this));
    }

    //~ Methods ----------------------------------------------------------------

    /*
     * @see javax.swing.JTable#getScrollableTracksViewportHeight()
     */
    @Override
    public final boolean getScrollableTracksViewportHeight()
    {
        // The table stretches to the viewport height only when the viewport is taller than its
        // preferred height. A 400-pixel viewport with an 80-pixel table gives true, so clicks on
        // the empty space below the rows still reach the table.
        if (getParent() instanceof JViewport)
        {
            if (((JViewport) getParent()).getHeight() > getPreferredSize().height)
            {
                //same as panel
                return true;
            }

            return false;
        }

        return false;
    }

    /*
     * @see javax.swing.JComponent#updateUI()
     */
    @Override
    public final void updateUI()
    {
        super.updateUI();

        if (tableHeader != null)
        {
            tableHeader.setBackground(SkinManager.tableHeaderBackground);
            tableHeader.setForeground(SkinManager.tableHeaderForeground);
        }
    }

    /**
     * Each selected view row is converted to a model row before its file is read, so sorting does
     * not change which files are returned. The list is empty when nothing is selected.
     */
    public final ArrayList getSelectedFiles()
    {
        int[] selectedRows = getSelectedRows();
        ArrayList ret = new ArrayList(selectedRows.length);

        for (int i = 0, n = selectedRows.length; i < n; i++)
        {
            int row = convertRowIndexToModel(selectedRows[i]);
            ret.add(model.getFileAt(row));
        }

        return ret;
    }
}
