package solvato;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * A mouse cursor hover listener that changes the mouse cursor to a hand if you
 * hover a clickable link in the middle console of the dual player panel.
 */
final class HoverCursorListener2 extends MouseMotionAdapter {

    /**
     * The middle console panel that contains the bounds for the clickable field.
     */
    private MiddleConsolePanel middleConsole;

    /**
     * Constructs the hover listener with the middle console panel for where the
     * mouse cursor is tested whether it is inside the bounds.
     */
    HoverCursorListener2(MiddleConsolePanel aMiddleConsolePanel) {
        this.middleConsole = aMiddleConsolePanel;
    }

    /**
     * Invoked when the mouse cursor has been moved onto a component but no buttons
     * have been pushed. It changes the cursor on hover if it is inside the clickable
     * bounds.
     */
    public final void mouseMoved(MouseEvent aMouseMovedEvent) {
        // The bounds are in this panel's coordinates, which match the event point because the
        // listener is registered on the middle console; outside them the default cursor is
        // restored so the hand does not stick.
        if (middleConsole.bounds.contains(aMouseMovedEvent.getPoint())) {
        	middleConsole.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
        	middleConsole.setCursor(Cursor.getDefaultCursor());
        }
    }
}
