/*
 * Keeps the table play/stop button it is attached to, and on a mouse press reads that button's
 * selected state.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the table play/stop button.
 */
final class TablePlayStopMouseListener extends MouseAdapter
{
    private TablePlayStopButton button;

    TablePlayStopMouseListener(TablePlayStopButton button)
    {
        this.button = button;
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        button.isSelected();
    }
}
