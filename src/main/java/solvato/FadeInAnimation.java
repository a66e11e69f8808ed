/*
 * Animates a FadingCardPanel's level from the fader's current value up to its maximum over the
 * configured fading time. Each timing event sets the level to the fraction times the maximum.
 * startAnimation sets the start fraction to the current share of the maximum, so the level does
 * not jump when the animation starts. The first time begin and end run, they swap two layout rules
 * of the FadingPanel and swap them back, after which enabled stays false until it is set from
 * outside.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import org.jdesktop.animation.timing.Animator;

public final class FadeInAnimation extends TimingAnimation {
    public boolean enabled = true;
    /**
     * Passed unchanged to setLevel on every timing event.
     */
    public boolean inverted = true;
    private FadingCardPanel model;
    private double maxVolume;
    private double startVolume;
    private double volumeRange;

    public FadeInAnimation(final FadingCardPanel model) {
        this.model = model;
    }

    public final void setForward(final boolean forward) {
        if (forward) {
            this.animator.setStartDirection(Animator.Direction.FORWARD);
        } else {
            this.animator.setStartDirection(Animator.Direction.BACKWARD);
        }
    }

    protected final void initAnimator() {
        this.animator = new Animator((int) SystemPreferences.getInstance().getFadingDurationAsMS(), this);
        this.animator.setStartDelay(0);
        this.animator.setEndBehavior(Animator.EndBehavior.HOLD);
    }

    public final void timingEvent(final float fraction) {
        this.model.setLevel(fraction * this.maxVolume, this.inverted);
    }

    public final void startAnimation() {
        final long duration = (int) SystemPreferences.getInstance().getFadingDurationAsMS();
        this.maxVolume = this.model.primaryPanel.getMaximum();
        this.startVolume = this.model.primaryPanel.getValue();
        this.volumeRange = this.model.primaryPanel.getMaximum() - this.startVolume;
        this.animator.setDuration((int) duration);
        // Continue from the fader's current position
        this.animator.setStartFraction(1.0f - (float) (this.volumeRange / this.model.primaryPanel.getMaximum()));
        super.startAnimation();
    }

    public final void begin() {
        if (this.enabled) {
            final FadingPanel fadingPanel = FadingPanel.getInstance();
            fadingPanel.layoutController.setStates(new LayoutRule(1, false), new LayoutRule(2, true));
        }
    }

    public final void end() {
        if (this.enabled) {
            final FadingPanel fadingPanel = FadingPanel.getInstance();
            fadingPanel.layoutController.setStates(new LayoutRule(1, true), new LayoutRule(2, false));
        }
        // Cleared after every end, so later runs skip both layout swaps.
        this.enabled = false;
    }
}
