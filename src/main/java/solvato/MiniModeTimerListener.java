/*
 * Timer tick handler that rewrites the mini window's time label from the current deck's play
 * position and length.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MiniModeTimerListener implements ActionListener{
    
    private MiniModeWindow owner;

    MiniModeTimerListener(MiniModeWindow owner){
        this.owner = owner;
    }
    
    
    public final void actionPerformed(ActionEvent event){
        // Despite the name, this holds the play position. The divisors below treat it as
        // milliseconds.
        long remainingTimeScaled = this.owner.playbackClock.getPlayPosition();
        this.owner.playbackClock.getLength();
                
        String firstLabelTime;   
        
        if(!this.owner.countdownMode){
                // When countdownMode is false, the label shows the time left. For example, 75430
                // ms gives 1 minute, 75 % 60 = 15 seconds and 7543 % 100 = 43 hundredths, so "-
                // 01:15:43". Minutes are not wrapped at 60.
                long timeLeft = this.owner.playbackClock.getLength() - remainingTimeScaled;
                
                firstLabelTime=String.format("- %02d:%02d:%02d",
                                             timeLeft/1000/60, //minutes
                                             timeLeft/1000%60, //seconds
                                             timeLeft/10%100); //hundredths of a second
        }
        else{
                // When countdownMode is true, the label shows the time already played, with a
                // leading space in place of the minus sign.
                firstLabelTime=String.format(" %02d:%02d:%02d",
                                             remainingTimeScaled/1000/60, //minutes
                                             remainingTimeScaled/1000%60, //seconds
                                             remainingTimeScaled/10%100); //hundredths of a second
        }
        
        this.owner.timeLabel.setText(firstLabelTime);
    }
}
