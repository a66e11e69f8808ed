/*
 * Forwards any event to the mapper's _loadOrSaveCuePoint for the given player with cue index 5,
 * ignoring the event data.
 */
package solvato;

final class SoundPlayerPadAction5 extends OverridableAction
{

    private ConsoleActionMapper owner = null;

    SoundPlayerPadAction5(final ConsoleActionMapper mapper)
    {
        this.owner = mapper;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        owner._loadOrSaveCuePoint(playerId, 5);
    }
}
