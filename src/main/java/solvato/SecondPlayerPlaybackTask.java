/*
 * Runnable that calls pausePlayback on the dual panel's second player with the flag given at
 * construction, so the call can be handed to another thread or queue.
 */
package solvato;

public final class SecondPlayerPlaybackTask implements Runnable {
    private DualSoundPlayerPanel dualPlayer;
    private boolean startPlaying;

    public SecondPlayerPlaybackTask(final DualSoundPlayerPanel dualPlayer, final boolean startPlaying) {
        this.dualPlayer = dualPlayer;
        this.startPlaying = startPlaying;
    }

    public final void run() {
        this.dualPlayer.secondPlayer.pausePlayback(this.startPlaying);
    }
}
