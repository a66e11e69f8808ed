/*
 * Skip-button handler that tells the shared automix controller to update its decks, passing true.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MiniModeNextListener implements ActionListener{
    
    private MiniModeWindow owner;

    MiniModeNextListener(MiniModeWindow owner){
        this.owner = owner;
    }  
      
    public final void actionPerformed(ActionEvent event){
        AutoMixController.getInstance().updateDecks(true);
    }
}
