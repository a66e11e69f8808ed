/*
 * Clicks on the time label flip countdownMode, which switches the clock text between time left
 * (false) and time played (true).
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MiniModeToggleListener extends MouseAdapter {
    
    private MiniModeWindow owner;

    MiniModeToggleListener(MiniModeWindow owner){
        super();
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        
        this.owner.countdownMode = (!this.owner.countdownMode);
        
    }
}
