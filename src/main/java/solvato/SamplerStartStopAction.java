/*
 * Same press and release pattern for the forward search timer: a second data byte above
 * jogwheelCenter starts it, and anything else stops it.
 */
package solvato;

final class SamplerStartStopAction extends OverridableAction
{

    private MainController mainController = null;

    SamplerStartStopAction(MainController sfc)
    {
        mainController = sfc;
    }

    public final void actionPerformed(MidiStroke event, int playerId)
    {
        int data2;

        if ((data2 = event.getData2()) > mainController.jogwheelCenter)
        {
            // Indexed by playerId - 1, so player 1 uses slot 0; a timer already running is not
            // started again.
            if (!mainController.searchForwardTimers[playerId - 1].isRunning())
            {
                mainController.searchForwardTimers[playerId - 1].start();
            }
        } else
        {
            // The null and running checks make a release without a prior press a no-op.
            if (mainController.searchForwardTimers[playerId - 1] != null)
            {
                if (mainController.searchForwardTimers[playerId - 1].isRunning())
                {
                    mainController.searchForwardTimers[playerId - 1].stop();
                }
            }
        }
    }
}
