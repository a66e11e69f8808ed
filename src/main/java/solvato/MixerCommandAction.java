package solvato;

final class MixerCommandAction extends MidiControlAction
{

    MixerCommandAction(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        FadingPanel.getInstance().cycleMode();
    }
}
