/*
 * Flips the selected flag of the PlaylistItem under a mouse press and repaints the list. The list
 * model must hold PlaylistItem elements, and the owner argument is not kept.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * Toggles the clicked item.
 *
 */
final class ToggleOnClickListener extends MouseAdapter
{
    private JList list;

    ToggleOnClickListener(PlaylistChooserDialog owner, JList list)
    {
        super();
        this.list = list;
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        int index = list.locationToIndex(e.getPoint());

        // locationToIndex returns -1 only for an empty list and otherwise gives the nearest row,
        // so a press below the last row toggles that row.
        if (index != -1)
        {
            PlaylistItem item = (PlaylistItem) list.getModel().getElementAt(index);

            item.selected = !item.selected;
            list.repaint();
        }
    }
}
