package solvato;

/** Reselects the tool switch panel on a background thread when the value is above the threshold. */
final class BackgroundLaunchAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    BackgroundLaunchAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	// Only a press above the center value acts. Each press starts its own thread, and releases
	// start none.
	if(value > this.mapper.jogwheelCenter)
	{
	    Thread thread = new Thread(new BackgroundLaunchTask(this));
	    thread.start();
	}
    }
}
