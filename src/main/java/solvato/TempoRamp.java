package solvato;

import java.util.logging.Level;

final class TempoRamp implements Runnable {

    private PlayButton3 owner;
    
    TempoRamp(PlayButton3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.rampRunning = true;
        double startSpeed = owner.deck.settings.getSpeed();
        int step = 0;
        long startTime = System.currentTimeMillis();
        float previousDelay = 2000F;
        float delay = 0.0F;
        long startSpeedRounded = (long) startSpeed;
        while(owner.rampRunning && System.currentTimeMillis() - startTime <= 2000L) {
            step++;
            delay = owner.computeRampDelay((float) (startSpeed - step) * (2000F * 2000F) / startSpeedRounded);
            owner.deck.settings.setSpeed((int) startSpeed - step);
            try {
                long sleepTime = (long) (previousDelay - delay);
                Thread.sleep(sleepTime);
            } catch(InterruptedException e) {
                owner.logger.log(Level.WARNING, "", e);
            }
            previousDelay = delay;
        }

        owner.deck.playPause.doClick(0);
        owner.player.setSpeed(startSpeed);
        owner.rampRunning = false;
    }
}
