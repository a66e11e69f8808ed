/*
 * Starts a new ModeCycleTask thread for each stroke, passing the raw value; the threshold test and
 * mode change run there.
 */
package solvato;

final class ModeCycleAction extends OverridableAction
{
    final ConsoleActionMapper mapper;

    ModeCycleAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	Thread thread = new Thread(new ModeCycleTask(this, value));
	thread.start();
    }
}
