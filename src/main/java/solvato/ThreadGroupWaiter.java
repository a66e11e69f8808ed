/*
 * Blocks the running thread until the given thread group reports no active threads, polling every
 * 10 ms. An interrupt is logged and the polling continues.
 */
package solvato;

import java.util.logging.Level;

public final class ThreadGroupWaiter implements Runnable {
    private DualSoundPlayerPanel dualPlayer;
    private ThreadGroup threadGroup;

    public ThreadGroupWaiter(final DualSoundPlayerPanel dualPlayer, final ThreadGroup threadGroup) {
        this.dualPlayer = dualPlayer;
        this.threadGroup = threadGroup;
    }

    // Waits until no thread of the group is active any more
    public final void run() {
        while (this.threadGroup.activeCount() > 0) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException ex) {
                this.dualPlayer.logger.log(Level.WARNING, "", ex);
            }
        }
    }
}
