/*
 * Any controller event, whatever its data or player, advances the shared FadingPanel to its next
 * mode.
 */
package solvato;

final class MixerCommandAction extends OverridableAction
{

    MixerCommandAction(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        FadingPanel.getInstance().cycleMode();
    }
}
