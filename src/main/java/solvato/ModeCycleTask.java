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
	    switch(ConsoleActionMapper.consoleMode)
	    {
	    case 0:
		MidiManager.getInstance().getController().selectConsoleModePlayer();
		break;
	    case 1:
		MidiManager.getInstance().getController().selectConsoleModeFileArchive();
		break;
	    case 2:
		MidiManager.getInstance().getController().selectConsoleModePlaylist();
		break;
	    }

	}
    }
}
