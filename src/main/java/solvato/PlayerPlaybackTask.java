/*
 * Runnable that calls pausePlayback on the dual panel's first player with the flag given at
 * construction, so the call can be handed to another thread or queue.
 */
package solvato;

public final class PlayerPlaybackTask implements Runnable {
    private DualSoundPlayerPanel dualPlayer;
    private boolean startPlaying;

    public PlayerPlaybackTask(final DualSoundPlayerPanel dualPlayer, final boolean startPlaying) {
        this.dualPlayer = dualPlayer;
        this.startPlaying = startPlaying;
    }

    public final void run() {
        this.dualPlayer.firstPlayer.pausePlayback(this.startPlaying);
    }
}
