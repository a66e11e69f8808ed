package solvato;

final class CueButtonAction extends MidiControlAction
{

    CueButtonAction(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        AppContext.getInstance().fadingCardPanel.tertiaryPanel.doClick(0);
    }
}
