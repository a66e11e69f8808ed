/*
 * Runnable that, when run, calls play() on the owning button's player-window settings.
 */
package solvato;

final class StopTask implements Runnable {

    private PlayButton3 owner;
    
    StopTask(PlayButton3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getPlayerWindow().settings.play();
    }
}
