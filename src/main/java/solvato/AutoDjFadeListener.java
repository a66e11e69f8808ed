package solvato;

import org.jdesktop.animation.timing.TimingTargetAdapter;

/**
 * The listener which is called by the Timer class when a fade operation has ended.
 *
 */
final class AutoDjFadeListener extends TimingTargetAdapter {

    final boolean loadNext;
    final boolean confirmInterrupt;
    final AutoMixController autoDj;

    AutoDjFadeListener(AutoMixController master, boolean loadNext, boolean confirmInterrupt) {
        this.autoDj = master;
        this.loadNext = loadNext;
        this.confirmInterrupt = confirmInterrupt;
    }

    /**
     * Called when a fade ends. A crossfader strictly between its minimum and maximum means the
     * user stopped it mid-fade, so AutoMix restarts without loading a track. At either end, the
     * worker loads the next track.
     */
    public void end() {
        AppContext context = AppContext.getInstance();
        FadingCardPanel fadingShortcutPanel = context.midSection;
        CrossfaderSlider primarySlider = fadingShortcutPanel.primaryPanel;
        double value = primarySlider.getValue();
        // A fresh worker is created on every call, because a SwingWorker can be executed only
        // once.
        autoDj.worker = new AutoDjWorker(this);
        double min = primarySlider.getMinimum();
        double max = primarySlider.getMaximum();
        if (value > min && value < max) {
            // the crossfader was stopped by the user during the fade, so no new track is loaded
            autoDj.log.info("User hat w\u00e4hrend des AutoDJ-Fadings eingegriffen und den Crossfader gestoppt. Jetzt also keinen neuen Titel laden.");
            autoDj.startAutoMix();
        } else {
            autoDj.worker.execute();
        }
    }

}
