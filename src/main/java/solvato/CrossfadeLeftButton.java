/*
 * Toggle button that starts an animated crossfade on the fading card panel when it is selected by
 * a left click, and stops the panel's animations when it is deselected. When the transition ends,
 * the button deselects itself and detaches from the animation. While the mouse listener has set
 * rightHeld, selecting the button instead jumps the primary panel to its minimum value without
 * animating. The deck channel is looked up lazily from AppContext when none was given.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

import org.jdesktop.animation.timing.TimingTarget;

/**
 * Toggle button that starts the left crossfade transition.
 *
 * checked: crossfade_left_on
 */
public final class CrossfadeLeftButton extends PlayerItemBase implements PropertyChangeListener, TimingTarget {

	private FadingCardPanel deckChannel;
	/**
	 * Package-visible so CrossfadeLeftMouseListener can set it around right-button presses; it
	 * decides which branch itemStateChanged takes.
	 */
	boolean rightHeld = false;
	
	private boolean enabled;
	
	/**
	 * Static, so every instance uses this one model and selecting any left crossfade button
	 * selects them all.
	 */
	private static DefaultButtonModel toggleModel = new JToggleButton.ToggleButtonModel();
	
	private TimingAnimation animator;	
	
	/**
	 * The argument is ignored.
	 */
	public CrossfadeLeftButton(boolean doMoveToLeftChannel) {
		// A null deck channel is resolved on first use through getDeckChannel.
		this(null, true);
	}
	
	@Override
	public void timingEvent(float fraction) {
		// do nothing
	}

	@Override
	public void begin() {
		// Clears the auto-mix cancel flag as the transition starts.
		AutoMixController.getInstance().setCancelFlag(Boolean.valueOf(false));
	}

	@Override
	public void end() {
		// Deselecting fires itemStateChanged with DESELECTED, which stops the panel's animations
		// unless rightHeld is set.
		setSelected(false);
		if (animator != null) {
			animator.removeTarget(this);
		}
	}

	@Override
	public void repeat() {
		// do nothing
	}
	
	public CrossfadeLeftButton(FadingCardPanel deckChannel, boolean enabled) {
        super("mixer,b_crossfade_left", "crossfade_left_on");
		this.deckChannel = deckChannel;
		this.enabled = enabled;
		setModel(toggleModel);
		addMouseListener(new CrossfadeLeftMouseListener(this));
		// The enabled flag picks the playlists-panel skin path; otherwise the mixer skin path is
		// used.
		if (AudioPlayer.isFeatureAvailable(7)) {
			if (this.enabled) {
				loadSingleSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/togglebutton[@id='crossfade_left']");
			} else {
				loadSingleSkin("mixer/togglebutton[@id='crossfade_left']");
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
		// Disabled instances ignore every item change, including right-button ones.
		if (!enabled) return;
		if (!rightHeld) {
			boolean selected = e.getStateChange() == ItemEvent.SELECTED;
			if (!selected) {
				getDeckChannel().stopAnimations();
			} else {
				TimingTarget[] listeners = {this};
				FadingCardPanel cp = getDeckChannel();
				// Only the second flag differs from CrossfadeRightButton, which passes true; the
				// animator is kept so end() can detach from it.
				animator = cp.startTransition(false, false, false, listeners);
			}
		} else {
			if (e.getStateChange() == ItemEvent.SELECTED) { 
				// Right-button path: the crossfader jumps straight to its minimum.
				getDeckChannel().primaryPanel.setCurrentValue(getDeckChannel().primaryPanel.getMinValue());
			}
		}
	}

	@Override
	public void reset() {
		// do nothing
	}
	
	@Override
	public
	void refresh() {
		// do nothing
	}

	@Override
	public
	void propertyChange(PropertyChangeEvent e) {
		// Any other property name is ignored.
		if (e.getPropertyName().equals("done")) {
			setSelected(false);
		}
	}
}
