/*
 * Runnable that lowers the pitch one step per pass for up to two seconds, or until busy is
 * cleared, then clicks playPause and restores the starting pitch.
 */
package solvato;

import java.util.logging.Level;

final class TempoRamp implements Runnable {

    private PlayButton3 owner;
    
    TempoRamp(PlayButton3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.busy = true;
        // A slider value of 0 gives 100, so step 1 sets pitch 99 and passes 99 * 4,000,000 / 100 =
        // 3,960,000 to calculateDelay.
        double startSpeed = owner.getPlayerWindow().pitchSlider.getCurrentValue() + 100;
        int step = 0;
        long startTime = System.currentTimeMillis();
        float previousDelay = 2000F;
        float delay = 0.0F;
        long startSpeedRounded = (long) startSpeed;
        while(owner.busy && System.currentTimeMillis() - startTime <= 2000L) {
            step++;
            delay = owner.calculateDelay((float) (startSpeed - step) * (2000F * 2000F) / startSpeedRounded);
            owner.getPlayerWindow().settings.setPitch((int) startSpeed - step);
            try {
                long sleepTime = (long) (previousDelay - delay);
                Thread.sleep(sleepTime);
            } catch(InterruptedException e) {
                owner.logger.log(Level.WARNING, "", e);
            }
            previousDelay = delay;
        }

        owner.getPlayerWindow().playPause.doClick(0);
        owner.getPlayerWindow().settings.setPitch(startSpeed);
        owner.busy = false;
    }
}
