/*
 * Forwards any event to the mapper's _loadOrSaveCuePoint for the given player with cue index 4,
 * ignoring the event data.
 */
package solvato;

final class SoundPlayerPadAction4 extends OverridableAction
{

    private ConsoleActionMapper owner = null;

    SoundPlayerPadAction4(final ConsoleActionMapper mapper)
    {
        this.owner = mapper;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        owner._loadOrSaveCuePoint(playerId, 4);
    }
}
