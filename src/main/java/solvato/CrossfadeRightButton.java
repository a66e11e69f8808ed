/*
 * Toggle button that starts a crossfade transition on the fading card panel when it is selected by
 * a left click and stops the panel's animations when it is deselected. When the transition ends,
 * it deselects itself and detaches from the animator. While the mouse listener has set rightHeld,
 * selecting it instead jumps the primary panel to its maximum value. The deck channel comes from
 * AppContext when none was given.
 */
package solvato;

import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

import org.jdesktop.animation.timing.TimingTarget;

/**
 * Toggle button that starts the right crossfade transition.
 *
 * checked: crossfade_right_on
 *
 */
public final class CrossfadeRightButton extends PlayerItemBase implements TimingTarget {

	/**
	 * Static, so all instances share one selection state.
	 */
	private static DefaultButtonModel toggleModel = new JToggleButton.ToggleButtonModel();
	
	private FadingCardPanel deckChannel;
	
	private boolean enabled;
		
	/** Set while the button is operated with the right mouse button. */
	boolean rightHeld = false;
	
	private TimingAnimation animator;

	/**
	 * The argument is ignored.
	 */
	public CrossfadeRightButton(boolean doMoveToLeftChannel) {
		// A null deck channel is looked up lazily through getDeckChannel.
		this(null, true);
	}
	
	public CrossfadeRightButton(FadingCardPanel deckChannel, boolean enabled) {
        super("mixer,b_crossfade_right", "crossfade_right_on");
        this.deckChannel = deckChannel;
        this.enabled = enabled;
		setModel(toggleModel);
		addMouseListener(new CrossfadeRightMouseListener(this));
		// No skin is loaded unless this feature check passes; enabled selects the playlists path
		// over the mixer path.
		if (AudioPlayer.isFeatureAvailable(7)) {
			if (this.enabled) {
				loadSingleSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/togglebutton[@id='crossfade_right']");
			} else {
				loadSingleSkin("mixer/togglebutton[@id='crossfade_right']");
			}
		}
	}
	
	private FadingCardPanel getDeckChannel() {
		if (deckChannel == null) {
			deckChannel = AppContext.getInstance().midSection;
		}
		return deckChannel;
	}
	
	public void itemStateChanged(final ItemEvent e) {
		// Disabled buttons ignore all item changes.
		if (!enabled) return;
			if (!rightHeld) {
				boolean selected = e.getStateChange() == ItemEvent.SELECTED;
				if (!selected) {
					getDeckChannel().stopAnimations();
				} else {
					TimingTarget[] listeners = {this};
					FadingCardPanel cp = getDeckChannel();
					// The second flag is true here and false in CrossfadeLeftButton; the returned
					// animator is stored so end() can remove this target.
					animator = cp.startTransition(false, true, false, listeners);
				}
			} else {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Right-button path: the crossfader jumps to its maximum without animating.
					getDeckChannel().primaryPanel.setCurrentValue(getDeckChannel().primaryPanel.getMaxValue());
				}
			}
	}
	
	public void begin() {
		// Clears the auto-mix cancel flag when the transition begins.
		AutoMixController.getInstance().setCancelFlag(Boolean.valueOf(false));
	}

	@Override
	public void end() {
		// This deselect re-enters itemStateChanged, which calls stopAnimations if rightHeld is not
		// set.
		setSelected(false);
		if (animator != null) {
			animator.removeTarget(this);
		}
	}

	@Override
	public void repeat() {
		// do nothing
	}

	@Override
	public void timingEvent(float fraction) {
		// do nothing		
	}

	@Override
	public
	void refresh() {
		// do nothing
	}

	@Override
	public
	void reset() {
		// do nothing
	}
}
