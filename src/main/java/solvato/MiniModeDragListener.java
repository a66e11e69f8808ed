/*
 * Moves the mini window while the mouse is dragged. It keeps the grab point under the cursor and
 * snaps each edge to the matching screen edge once that edge comes within snapDistance pixels.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

final class MiniModeDragListener extends MouseMotionAdapter{
    
     private MiniModeWindow owner;
    
    MiniModeDragListener(MiniModeWindow owner){
        super();
        this.owner = owner;
    }
    
    @Override
    public final void mouseDragged(MouseEvent e) {
        
        Point location = e.getPoint();
        
        MiniModeWindow window = this.owner;
        
        SwingUtilities.convertPointToScreen(location, this.owner);
        
        // Subtracting the press offset turns the cursor's screen point into the window's new
        // top-left corner, so the window does not jump under the cursor.
        location.translate(-this.owner.dragOffset.x, -this.owner.dragOffset.y);
        
        if(Math.abs(location.y) < this.owner.snapDistance){
            location.y = 0;
        }
        
        if(Math.abs(location.x) < this.owner.snapDistance){
            location.x = 0;
        }
        
        // For example, with a usable height of 1040, a window 65 high and y = 970, the bottom edge
        // is 5 pixels from the limit, which is under 15. So y becomes 975.
        if (Math.abs(window.screenSize.height -
           (location.y + window.getHeight())) < this.owner.snapDistance) {
            
            location.y = window.screenSize.height - window.getHeight();
        }
        
        if (Math.abs(window.screenSize.width -
           (location.x + window.getWidth())) < this.owner.snapDistance) {
            
            location.x = window.screenSize.width - window.getWidth();
        }
        
        window.setLocation(location);
    }
}
