/*
 * Routes mouse clicks to the panel's onTableMouse handler. Presses and releases are overridden
 * with empty final bodies, so only completed clicks reach the panel.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the file explorer panel.
 */
final class ClickDelegatingMouseListener extends MouseAdapter
{
    private FileExplorerPanel handler;

    ClickDelegatingMouseListener(FileExplorerPanel handler)
    {
        this.handler = handler;
    }

    @Override
    public final void mouseClicked(MouseEvent e)
    {
        handler.onTableMouse(e);
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
    }

    @Override
    public final void mouseReleased(MouseEvent e)
    {
    }
}
