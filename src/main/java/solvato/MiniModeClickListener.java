/*
 * Mouse handler for the mini window. A double click brings back the full window, and each press
 * stores the grab point that the drag handler later uses.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MiniModeClickListener extends MouseAdapter {

    private MiniModeWindow owner;

    MiniModeClickListener(MiniModeWindow owner){
        super();
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {

        if (e.getClickCount()>=2) {
            this.owner.restoreFullWindow();
        }
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // The point is in window coordinates, so it gives the cursor's distance from the window's
        // top-left corner.
        this.owner.dragOffset = e.getPoint();
    }
}
