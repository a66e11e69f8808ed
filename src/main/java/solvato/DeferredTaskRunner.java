package solvato;

/**
 * Runnable that refreshes the given player.
 */
final class DeferredTaskRunner implements Runnable 
{
	private Player task;

	DeferredTaskRunner(AudioSettingsPanel owner, Player task)
	{
		this.task = task;		
	}

	public final void run() 
	{
		task.refresh();
	}
}
