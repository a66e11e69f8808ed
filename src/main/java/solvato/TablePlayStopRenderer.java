package solvato;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the play/stop button in the rows of the file archive table.
 * <p>
 * The button shows whether the track of its row is currently playing in the preview player.
 *
 *
 */
public final class TablePlayStopRenderer extends TablePlayStopButton implements TableCellRenderer
{
    private FileArchiveTable model;

    public TablePlayStopRenderer(FileArchiveTable model)
    {
        super();
        this.model = model;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // no value, nothing to render
        if (value == null)
        {
            // Empty cells return the renderer with whatever state the previous row left on it.
            return this;
        }

        PreviewPlayerPanel ppPanel;
        Track2 currentSong;

        // Opaque, so the row background set below is painted.
        this.setOpaque(true);

        // get the related track
        Track2 currentTrack = model.getTrackAt(model.convertRowIndexToModel(row));

        // get the PreviewPlayer to compare - select the right button accordingly
        ppPanel = PreviewPlayerPanel.getInstance(null);
        currentSong = ppPanel.currentSong;

        // Only the row holding the panel's current track can show playing, and only in state 1;
        // starting shows stopped.
        if (currentTrack == null || currentSong == null || !currentTrack.equals(currentSong))
        {
            this.setPlayingState(0);
        }
        else
        {
            // are we playing?
            ppPanel = PreviewPlayerPanel.getInstance(null);
            if (ppPanel.state == 1)
            {
                this.setPlayingState(1);
            }
            else
            {
                this.setPlayingState(0);
            }
        }

        // alternating row backgrounds
        if (row % 2 == 0)
        {
            // Even rows use the normal background and odd rows the alternate one.
            this.setBackground(SkinManager.tableBackground);
        }
        else
        {
            this.setBackground(SkinManager.tableAltBackground);
        }
        return this;
    } // end: getTableCellRendererComponent
} // end: class TablePlayStopRenderer
