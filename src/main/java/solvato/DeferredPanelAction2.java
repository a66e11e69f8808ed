/*
 * Deferred body that EventDispatchAction queues with SwingUtilities.invokeLater, so the player's
 * track load runs on the Swing event thread.
 */
package solvato;

final class DeferredPanelAction2 implements Runnable
{

    private MidiStroke event;

    private int playerId;

    private EventDispatchAction owner;

    DeferredPanelAction2(final EventDispatchAction owner, final MidiStroke event,
            final int playerId)
    {
        this.owner = owner;
        this.event = event;
        this.playerId = playerId;
    }

    public final void run()
    {
        // Only a second data byte above the mapper's jogwheelCenter loads the selected track; at
        // or below it nothing happens.
        if (event.getData2() > owner.mapper.jogwheelCenter)
        {
            owner.mapper.getSoundPlayerPanelByPlayerID(playerId).
                    loadSelectedTrack();
        }
    }
}
