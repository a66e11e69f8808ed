/*
 * Back-button handler that refreshes the next deck and then either starts a new mix or ends the
 * automix.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MiniModePrevListener implements ActionListener{
    
    private MiniModeWindow owner;

    MiniModePrevListener(MiniModeWindow owner){
        this.owner = owner;
    }
    
    
    public final void actionPerformed(ActionEvent event){
            
        AutoMixController controller = AutoMixController.getInstance();
        
        // The running state is read before the timer is stopped, so startMixing can be told
        // whether the timer was running.
        boolean isTimerRunning = controller.timer.isRunning();
        
        if(isTimerRunning){
            controller.stopTimer(false);
        }
        
        controller.refreshNextDeck();
        
        // In endless-loop mode the mix goes on only if the next deck has a track loaded. Otherwise
        // it needs at least one row in the next deck's playlist.
        if(controller.prefs.isAutoMixEndlessLoop()){
            if(controller.nextDeck.currentTrack!=null){
                controller.startMixing(isTimerRunning,false);
            }
            else{
                // The time left on the current deck is its length minus its play position, cast to
                // int. For example, 200000 - 150000 gives 50000.
                controller.finishAutoMix((int)(controller.currentDeck.settings.getLength() -
                                               controller.currentDeck.settings.getPlayPosition()));
            }
        }
        else{
            if(0 != controller.nextDeck.getPlaylistRowCount()){
                controller.startMixing(isTimerRunning, false);
            }
            else{
                controller.finishAutoMix((int)(controller.currentDeck.settings.getLength() -
                                               controller.currentDeck.settings.getPlayPosition()));
            }
        } 
    }
}
