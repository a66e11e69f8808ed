/*
 * Wraps each event and player id in a DeferredPanelAction2 queued on the Swing event thread,
 * rather than touching the player panel on the calling thread.
 */
package solvato;

import javax.swing.SwingUtilities;

final class EventDispatchAction extends OverridableAction
{

    final ConsoleActionMapper mapper;

    EventDispatchAction(final ConsoleActionMapper mapper)
    {
        this.mapper = mapper;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        SwingUtilities.invokeLater(
                new DeferredPanelAction2(this, event, playerId));
    }
}
