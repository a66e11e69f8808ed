package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * SwingWorker that can be asked to stop via a flag as well as by cancel().
 */
public abstract class
CancellableWorker extends SwingWorker
{
	/**
	 * Set to true to request the worker to stop; checked by isStopped().
	 */
	public Boolean stopRequested = false;

	final public boolean
	isStopped()
	{
		synchronized(stopRequested)
		{
			// Either the flag or cancel() stops the task; the running work must poll this to
			// notice.
			return stopRequested || isCancelled();
		}
	}

	/**
	 * Returns the number of items the task works on.
	 */
	public abstract int  getItemCount();
}
