/*
 * Turns any incoming controller event into a programmatic click on the mid section's tertiary
 * panel.
 */
package solvato;

final class CueButtonAction extends OverridableAction
{

    CueButtonAction(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        AppContext.getInstance().midSection.tertiaryPanel.doClick(0);
    }
}
