package solvato;

final class PlayButtonAction extends MidiControlAction
{

    PlayButtonAction(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        AppContext.getInstance().fadingCardPanel.secondaryPanel.doClick(0);
    }
}
