/*
 * Forwards any event to the mapper's _loadOrSaveCuePoint for the given player with cue index 0;
 * the event data is not read.
 */
package solvato;

final class SoundPlayerPadAction extends OverridableAction
{

    private ConsoleActionMapper owner = null;

    SoundPlayerPadAction(final ConsoleActionMapper mapper)
    {
        this.owner = mapper;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        owner._loadOrSaveCuePoint(playerId, 0);
    }
}
