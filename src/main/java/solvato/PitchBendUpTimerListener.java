/*
 * Paces the pitch-bend-up ramp. Each timer tick raises the pitch by 0.3 and then sleeps for the
 * growth of sqrt(steps)*100 since the previous tick.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

final class PitchBendUpTimerListener implements ActionListener
{
	private PitchBendUpButton button;

	PitchBendUpTimerListener(PitchBendUpButton button)
	{
		this.button = button;
	}

	public final void actionPerformed(ActionEvent evt)
	{
		button.steps++;
		button.targetPitch = Math.sqrt(button.steps) * 100;


		long sleepTime = (long) (button.targetPitch - button.lastPitch);
		button.ownerComponent.pitchUp(0.3);

		// A delay of zero or less skips the sleep. For example, step 2 after step 1 gives 141 -
		// 100, so 41 ms.
		if (sleepTime > 0)
		{
			try
			{
				Thread.sleep(sleepTime);
			}
			catch (InterruptedException ex)
			{
				button.logger.log(Level.WARNING, "", ex);
			}
		}
		button.lastPitch = button.targetPitch;
	}

}
