/*
 * Runs on each tick of the pitch-bend-down timer. It lowers the pitch by 0.3, then sleeps for the
 * growth of sqrt(steps)*100 since the previous tick.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

final class PitchBendDownTimerListener implements ActionListener
{
    private PitchBendDownButton button;

    PitchBendDownTimerListener(PitchBendDownButton button)
    {
        this.button = button;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        button.steps++;
        button.targetPitch = Math.sqrt(button.steps) * 100;

        button.ownerComponent.pitchDown(0.3);

        // For example, step 4 gives 200 after 173.2, so 26 ms. Step 1 after the seed of 1000 is
        // negative and is clamped to 0.
        long sleepTime = (long) (button.targetPitch - button.lastPitch);
        if (sleepTime < 0)
        {
            sleepTime = 0;
        }

        try
        {
            Thread.sleep(sleepTime);
        }
        catch (InterruptedException ex)
        {
            button.logger.log(Level.WARNING, "", ex);
        }
        button.lastPitch = button.targetPitch;
    }

}
