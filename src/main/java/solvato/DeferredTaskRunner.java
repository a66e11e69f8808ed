package solvato;

/**
 * Runnable that reloads the file of the given player, so that it plays on its new soundcard.
 */
final class DeferredTaskRunner implements Runnable 
{
	private Player task;

	/**
	 * The owner argument is not stored; only the player is kept for run.
	 */
	DeferredTaskRunner(AudioSettingsPanel owner, Player task)
	{
		this.task = task;		
	}

	public final void run() 
	{
		task.reloadFile();
	}
}
