/*
 * Drives the master EQ toggle from the right mouse button: a press selects it and the release
 * deselects it. It therefore stays selected only while the right button is held; other buttons are
 * not handled here.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class ToggleMouseListener extends MouseAdapter {
    private MasterEqToggle toggle;
    ToggleMouseListener(MasterEqToggle toggle)
    {
        super();
        this.toggle = toggle;
    }

    @Override
    public final void mouseReleased(MouseEvent e)
    {
        if (SwingUtilities.isRightMouseButton(e))
        {
            toggle.setSelected(false);
        }
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        if (SwingUtilities.isRightMouseButton(e))
        {
            toggle.setSelected(true);
        }
    }
}
