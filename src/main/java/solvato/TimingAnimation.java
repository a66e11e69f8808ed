/*
 * Base for animations driven by a timing-framework Animator, which the subclass creates in
 * initAnimator, usually with itself as the timing target. It also keeps a list of extra targets so
 * they can be detached from the animator as a group.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.animation.timing.TimingTargetAdapter;

public abstract class TimingAnimation extends TimingTargetAdapter {
    protected Animator animator;
    private ArrayList targets = new ArrayList(10);

    protected TimingAnimation() {
        // This runs before subclass constructors and field initializers, so initAnimator must
        // build the animator without using subclass fields.
        this.initAnimator();
    }

    protected abstract void initAnimator();

    public void startAnimation() {
        this.animator.start();
    }

    public final void stopAnimation() {
        this.animator.stop();
    }

    public final boolean isAnimating() {
        if (this.animator == null) {
            return false;
        }
        return this.animator.isRunning();
    }

    public final void addTargets(final TimingTarget... timingTargets) {
        // Each call replaces the targets added before rather than adding to them. The target
        // passed to the Animator constructor is not in the list and stays attached.
        this.removeAllTargets();
        final TimingTarget[] targetArray = timingTargets;
        for (int length = timingTargets.length, i = 0; i < length; ++i) {
            final TimingTarget timingTarget = targetArray[i];
            this.targets.add(timingTarget);
            this.animator.addTarget(timingTarget);
        }
    }

    public final void removeTarget(final TimingTarget timingTarget) {
        this.targets.remove(timingTarget);
        this.animator.removeTarget(timingTarget);
    }

    private synchronized void removeAllTargets() {
        final Iterator<TimingTarget> iterator = this.targets.iterator();
        while (iterator.hasNext()) {
            final TimingTarget timingTarget = iterator.next();
            // The element is removed through the iterator first, so the list remove inside
            // removeTarget finds nothing and only the animator is changed.
            iterator.remove();
            this.removeTarget(timingTarget);
        }
    }
}
