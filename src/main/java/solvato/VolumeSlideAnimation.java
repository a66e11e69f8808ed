/*
 * Slides a FadingCardPanel's level from the fader's current value to its half range, taking a
 * share of the fading time that grows with the distance. While it runs, the FadingPanel's
 * next-song button and toggle are disabled. At the end they are re-enabled and the mid section's
 * forwardAnimator is switched off.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import org.jdesktop.animation.timing.Animator;

public final class VolumeSlideAnimation extends TimingAnimation {
    public boolean enabled = false;
    private FadingCardPanel model;
    private double deltaVolume;
    private double startVolume;
    private double targetVolume;

    public VolumeSlideAnimation(final FadingCardPanel model) {
        this.model = model;
    }

    protected final void initAnimator() {
        this.animator = new Animator((int) SystemPreferences.getInstance().getFadingDurationAsMS(), this);
        this.animator.setStartDelay(0);
        this.animator.setEndBehavior(Animator.EndBehavior.HOLD);
        this.animator.setStartFraction(0.0f);
        this.animator.setStartDirection(Animator.Direction.FORWARD);
    }

    public final void timingEvent(final float fraction) {
        // The level moves linearly from the start value at fraction 0 to the half range at
        // fraction 1.
        this.model.setLevel(this.startVolume + this.deltaVolume * fraction, this.enabled);
    }

    public final void startAnimation() {
        AutoMixController.getInstance().enabled = true;
        this.startVolume = this.model.primaryPanel.getValue();
        this.deltaVolume = this.model.primaryPanel.getHalfRange() - this.startVolume;
        this.targetVolume = this.model.primaryPanel.getHalfRange();
        this.model.primaryPanel.getValue();
        // Scale the fading time by the share of the full range to be covered
        final long duration = (long) ((long) (int) SystemPreferences.getInstance().getFadingDurationAsMS() * (Math.abs(this.deltaVolume) / this.model.primaryPanel.getMaximum()));
        this.animator.setDuration((int) duration);
        super.startAnimation();
    }

    public final void begin() {
        FadingPanel.getInstance().getNextSongButton().setEnabled(false);
        FadingPanel.getInstance().getToggle().setEnabled(false);
    }

    public final void end() {
        FadingPanel.getInstance().getNextSongButton().setEnabled(true);
        FadingPanel.getInstance().getToggle().setEnabled(true);
        AppContext.getInstance().midSection.forwardAnimator.enabled = false;
    }
}
