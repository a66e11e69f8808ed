/*
 * Runs on the Swing event thread, handed over by AutoDjWorker, after a fade has ended. It stops
 * and cues the deck that was faded out, picks the next track, may remove the played one, and loads
 * the pick onto that deck. The load starts with the interrupt confirmation preference switched
 * off. An InterruptConfirmListener switches it back and runs FadeFinishTask once the load reports
 * done, so the deck swap follows a completed load.
 */
package solvato;

import java.beans.PropertyChangeListener;

final class AutoDjLoadTask implements Runnable {

    final AutoDjWorker worker;

    AutoDjLoadTask(AutoDjWorker worker) {
        this.worker = worker;
    }

    public void run() {
        // The lock is held on the object cancelFlag refers to while the flag is checked and the
        // load is started.
        synchronized (worker.fadeListener.autoDj.cancelFlag) {
            FadeFinishTask finisher = new FadeFinishTask(this);
            int errorCode = 0;
            Track currentTrack = worker.fadeListener.autoDj.currentDeck.currentTrack;
            // When cancelled, nothing is loaded and FadeFinishTask never runs, so currentDeck is
            // not swapped.
            if (!worker.fadeListener.autoDj.cancelFlag) {
                // stop the deck that has just been faded out
                worker.fadeListener.autoDj.currentDeck.settings.stop();
                worker.fadeListener.autoDj.currentDeck.cueButton.doClick(0);
                Track nextTrack;
                if (worker.fadeListener.loadNext) {
                    nextTrack = worker.fadeListener.autoDj.currentDeck.findNextTrack(true, false);
                } else {
                    nextTrack = worker.fadeListener.autoDj.currentDeck.peekNextTrack(false, false);
                }

                // the same track is only loaded again in endless loop mode
                if (!worker.fadeListener.autoDj.prefs.isAutoMixEndlessLoop() && nextTrack != null && currentTrack != null && nextTrack.equals(currentTrack)) {
                    nextTrack = null;
                }

                // In endless loop mode the played track is removed only while the playlist has
                // more than one row, so a loop over a single track keeps it. Outside that mode it
                // is removed whenever the preference is set.
                if (worker.fadeListener.autoDj.prefs.isRemovePlayedFiles() && currentTrack != null && (!worker.fadeListener.autoDj.prefs.isAutoMixEndlessLoop() || (worker.fadeListener.autoDj.prefs.isAutoMixEndlessLoop() && worker.fadeListener.autoDj.currentDeck.getPlaylistRowCount()>1))) {
                    worker.fadeListener.autoDj.currentDeck.removeTrack(currentTrack, false, true);
                }

                // suppress the interrupt confirmation while loading, the listener restores it
                boolean interruptConfirm = worker.fadeListener.autoDj.prefs.isShowPlayerInterruptConfirmation();
                worker.fadeListener.autoDj.prefs.setShowPlayerInterruptConfirmation(false);
                PropertyChangeListener interruptConfirmListener = new InterruptConfirmListener(worker, interruptConfirm, finisher);
                worker.fadeListener.autoDj.currentDeck.loadTrack(nextTrack, new PropertyChangeListener[]{interruptConfirmListener});
            } else {
                errorCode = 1;
            }
        }
    }

}
