/*
 * Flips the selected flag of the list's selected PlaylistItem when space is pressed, then
 * repaints. The flag belongs to the item and is separate from the JList selection.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

/**
 * Toggles the selected item
 */
final class ToggleOnSpaceListener extends KeyAdapter
{
    private JList list;

    ToggleOnSpaceListener(PlaylistChooserDialog owner, JList list)
    {
        super();
        this.list = list;
    }

    @Override
    public final void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_SPACE)
        {
            int index;

            index = list.getSelectedIndex();

            // The index is -1 when nothing is selected. With a multiple selection,
            // getSelectedIndex returns the lowest selected index, so only that item toggles.
            if (index != -1)
            {
                PlaylistItem item = (PlaylistItem) list.getModel().getElementAt(index);

                item.selected = !item.selected;
                list.repaint();
            }
        }
    }
}
