/*
 * Opens the loop range popup menu when the right button is released over a loop toggle button.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class LoopMouseListener extends MouseAdapter
{
    private LoopToggleButton button;

    LoopMouseListener(LoopToggleButton button)
    {
        this.button = button;
    }

    @Override
    public final void mouseReleased(MouseEvent evt)
    {
        LoopToggleButton btn;
        if (SwingUtilities.isRightMouseButton(evt))
        {
            btn = button;
            // The menu is built on the first right-click and kept in the button's field for later
            // clicks. It opens at the click point.
            if (btn.popupMenu == null)
            {
                btn.popupMenu = new LoopRangePopupMenu(btn.player);
            }
            btn.popupMenu.show(button, evt.getPoint().x, evt.getPoint().y);
        }
    }
}
