/*
 * Turns any incoming controller event into a programmatic click on the mid section's secondary
 * panel, whatever the player.
 */
package solvato;

final class PlayButtonAction extends OverridableAction
{

    PlayButtonAction(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        AppContext.getInstance().midSection.secondaryPanel.doClick(0);
    }
}
