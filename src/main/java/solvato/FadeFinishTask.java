/*
 * Runs once the next track has loaded: restarts AutoMix if the listener asked for it and the
 * fading toggle is selected, then makes nextDeck the current deck.
 */
package solvato;

final class FadeFinishTask implements Runnable {

    private AutoDjLoadTask task;

    FadeFinishTask(AutoDjLoadTask task) {
        this.task = task;
    }

    public void run() {
        if (task.worker.fadeListener.confirmInterrupt && AppContext.getInstance().midSection.fadingPanel.getToggle().isSelected()) {
            task.worker.fadeListener.autoDj.startAutoMix();
        }
        task.worker.fadeListener.autoDj.currentDeck = task.worker.fadeListener.autoDj.nextDeck;
    }

}
