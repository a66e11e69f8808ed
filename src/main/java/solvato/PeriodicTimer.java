/*
 * Runs a background loop that sleeps for interval milliseconds and then has its lazily created
 * dispatcher notify listeners, with no exit. start creates the thread only once. A second start
 * makes Thread.start throw IllegalThreadStateException, which is logged at info level and
 * otherwise ignored.
 */
package solvato;

import java.util.logging.Logger;

final class PeriodicTimer implements Runnable {

	private long interval = 1000;
	private EventDispatcher worker;
	private Thread thread;

	private synchronized long getInterval() {
		return interval;
	}

	EventDispatcher getWorker() {
		if (worker == null) {
			worker = new EventDispatcher(this);
		}
		return worker;
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(getInterval());
			} catch (InterruptedException e) {
				// an interruption only shortens the wait
			}
			getWorker().notifyListeners();
		}
	}

	public synchronized void start() {
		try {
			if (thread == null) {
				thread = new Thread(this);
			}
			thread.start();
		} catch (IllegalThreadStateException itse) {
			String message = itse.toString();
			Logger.getLogger("um").info("Timer::" + message);
		}
	}
}
