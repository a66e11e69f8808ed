package solvato;

import java.util.logging.Level;

/**
 * Thread that clicks the play/pause button and then ramps the volume up
 * step by step before restoring the original value.
 */
final class FadeTask implements Runnable {

    private PlayButton3 owner;

    /**
     * Creates a new instance of FadeTask
     *
     * @param playButton
     */
    FadeTask(PlayButton3 playButton) {
        owner = playButton;
    }

    @Override
    public final void run() {
        // busy stays true for the whole run, so the owner can tell a fade is in progress.
        owner.busy = true;

        double volume = owner.getPlayerWindow().settings.getPitch();

        int safe = 0;
        long start = System.currentTimeMillis();

        int fadeInterval = 2500;
        float delay = 0;
        float previousDelay = fadeInterval;
        long volumeSteps = (long) volume;
        owner.getPlayerWindow().playPause.doClick(0);
        // The loop stops after 2500 ms, however many steps it reached. The volume is set to 1, 2,
        // 3… on successive passes.
        while (System.currentTimeMillis() - start <= fadeInterval) {
            safe++;
            delay = owner.calculateDelay((float) (volume - safe) * (fadeInterval * fadeInterval) / volumeSteps);
            owner.getPlayerWindow().settings.setVolume(safe);
            try {
                // Each pass sleeps for the difference between the previous delay and the new one.
                Thread.sleep((long) (previousDelay - delay));
            } catch (InterruptedException ie) {
                owner.logger.log(Level.WARNING, "", ie);
            }
            previousDelay = delay;
        }

        // The starting value is always restored at the end, whatever step the loop reached.
        owner.getPlayerWindow().settings.setVolume((int) volume);
        // restore volume to original value, so volume slider is reset as well


        owner.busy = false;
    }
}
