/*
 * Mouse listener that shows the hand cursor while the pointer is over an UnderlinedLabel and puts
 * back the default cursor when it leaves.
 */
package solvato;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HoverCursorListener extends MouseAdapter
{

    private UnderlinedLabel label;

    HoverCursorListener( UnderlinedLabel label )
    {
        this.label = label;
    }
    
    public final void mouseEntered( MouseEvent e )
    {
        label.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
    }

    public final void mouseExited( MouseEvent e )
    {
        label.setCursor( Cursor.getDefaultCursor() );
    }
}
