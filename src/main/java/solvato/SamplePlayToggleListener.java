package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Timer;

/**
 * An ItemListener that starts and stops a SkinnedButton's associated sample.
 */
final class SamplePlayToggleListener implements ItemListener {
    private SamplePlayerPanel owner;
    private SkinButton button;

    SamplePlayToggleListener(SamplePlayerPanel owner, SkinButton button) {
        this.owner = owner;
        this.button = button;
    }


    /**
     * {@inheritDoc}
     * Starts or stops playing according to the event's state change.
     */
    @Override
    public final void itemStateChanged(ItemEvent evt) {
        // The slot number is looked up on each event, so a button keeps working if its slot
        // changes.
        final int slotNr = this.owner.getSlotNr(this.button);

        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.button.setForeground(this.button.getOnForeground());

            // start playing
            this.owner.sampleStore.playSlot(slotNr);
        }
        else {
            this.button.setForeground(this.button.getCheckForeground());

            // retrieve a sample
            final SampleBankPanel store = this.owner.sampleStore;
            final SampleSlot sample = ((SampleSlot) store.getSampleBank().getSamples().get(slotNr));

            // if fade out is activated for this sample, a SlotStopTask stops it in the background
            if (sample.isFadeOutOnStop()) {
                // A fade-out stop runs on its own thread and returns here, so the timer and
                // play-over steps below are skipped.
                Thread stopTask = new Thread(new SlotStopTask(store, sample));
                stopTask.start();
                return;
            }
            else {
                // stop the slot's timer
                final Timer timer = store.slotTimers[sample.getSlotNr()];
                // A slot without an active timer has a null entry.
                if (timer != null) {
                    timer.stop();
                }

                // The position goes back to 0 so the next start plays from the beginning.
                AudioPlayer.resetSamplePosition(sample.getSlotNr(), 0);
                AudioPlayer.playSample(sample.getSlotNr(), true);

                // Perform play over on sample slot release, if it is enabled
                if (sample.isPlayOver()) {
                    // Play-over release happens only on the immediate stop path.
                    store.releasePlayOver();
                }
            }
        }
    }

}
