/*
 * Above the mapper's jogwheelCenter, advances the shared static console mode and tells the MIDI
 * manager's controller panel to show the new mode. Lower values change nothing.
 */
package solvato;

final class ModeCycleTask implements Runnable
{
    private ModeCycleAction owner;
    private int value;

    ModeCycleTask(ModeCycleAction owner, int value)
    {
	this.owner = owner;
	this.value = value;
    }

    public final void run()
    {
	if(this.value > this.owner.mapper.jogwheelCenter)
	{
	    // cycles player -> file archive -> playlist
	    ConsoleActionMapper.consoleMode = (ConsoleActionMapper.consoleMode + 1) % 3;
	    // For a start in 0..2 the modulo gives 0..2, e.g. 2 + 1 wraps to 0 and selects player
	    // mode.
	    switch(ConsoleActionMapper.consoleMode)
	    {
	    case 0:
		MidiManager.getInstance().getControllerPanel().selectConsoleModePlayer();
		break;
	    case 1:
		MidiManager.getInstance().getControllerPanel().selectConsoleModeFileArchive();
		break;
	    case 2:
		MidiManager.getInstance().getControllerPanel().selectConsoleModePlaylist();
		break;
	    }

	}
    }
}
