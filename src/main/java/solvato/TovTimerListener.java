/*
 * Timer callback that ducks both volumes while the recorder's first buffer value exceeds the
 * threshold and restores the saved targets otherwise.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TovTimerListener implements ActionListener
{
    private TovModel owner;

    TovTimerListener(TovModel tovModel)
    {
        owner = tovModel;        
    }

    public final void actionPerformed(ActionEvent e)
    {
          float max = owner.player.getBuffer().get(0);

        // The threshold is scaled by 100: with 0.5, a level of 51 ducks to the reduced value and
        // switches the delay to the release delay.
        if (max > owner.lastMainLevel * 100.0)
        {
            owner.mainVolume.setCurrentValue(owner.fadeFloorRatio * 100.0);
            owner.monitorVolume.setCurrentValue(owner.fadeFloorRatio * 100.0);
            owner.timer.setDelay(owner.fadeCounter);
        }
        else
        {
            owner.timer.setDelay(owner.fadeIntervalMs);
            owner.mainVolume.setCurrentValue(owner.mainTarget);
            owner.monitorVolume.setCurrentValue(owner.monitorTarget);
        }

    }
}
