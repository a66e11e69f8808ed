/*
 * Full-mode button handler that closes the mini window and shows the main window again through its
 * owner.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MiniModeFullListener implements ActionListener{
    
    private MiniModeWindow owner;

    MiniModeFullListener(MiniModeWindow owner){
        this.owner = owner;
    }
    
    
    public final void actionPerformed(ActionEvent event){
       this.owner.restoreFullWindow(); 
    }
}
