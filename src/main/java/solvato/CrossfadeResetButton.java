/*
 * Toggle button that, when selected by a left click, arms the auto-mix controller and starts a
 * card transition on the fading panel, with itself as the timing target. Deselecting it stops the
 * panel's animations, and the end of the transition deselects it. While rightHeld is set,
 * selecting it instead stops any running animation and resets the primary panel directly.
 */
package solvato;

import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

import org.jdesktop.animation.timing.TimingTarget;

/**
 * Toggle button that starts the crossfade reset transition.
 *
 * checked: crossfade_reset_on
 *
 */
public final class CrossfadeResetButton extends PlayerItemBase implements TimingTarget {

	/**
	 * Static, so every instance shares one selection state.
	 */
	private static DefaultButtonModel toggleModel = new JToggleButton.ToggleButtonModel();
	
	private FadingCardPanel deckChannel;
    
	private boolean enabled;
		
	boolean rightHeld = false;
	
	private TimingAnimation animator;
	
	/**
	 * The argument is ignored.
	 */
	public CrossfadeResetButton(boolean doMoveToLeftChannel) {
		// Delegates with a null deck channel, which is resolved lazily, and enabled set to true.
		this(null, true);
	}
	
	public CrossfadeResetButton(FadingCardPanel deckChannel, boolean enabled) {
        super("mixer,b_crossfade_reset", "crossfade_reset_on");
		this.deckChannel = deckChannel;
		this.enabled = enabled;
        setModel(toggleModel); 
		addMouseListener(new CrossfadeResetMouseListener(this));
		if (AudioPlayer.isFeatureAvailable(7)) {
			if (this.enabled) {
				loadSingleSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/togglebutton[@id='crossfade_reset']");
			} else {
				loadSingleSkin("mixer/togglebutton[@id='crossfade_reset']");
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
		if (!enabled) {
			return;
		}
		if (!rightHeld) {
			boolean selected = e.getStateChange() == ItemEvent.SELECTED;
			if (selected) {
				// The controller is enabled and unlocked, and its cancel flag is set, before the
				// transition starts.
				AutoMixController.getInstance().enabled = true;
				AutoMixController.getInstance().lock = false;
				AutoMixController.getInstance().setCancelFlag(Boolean.valueOf(true));
				animator = getDeckChannel().transitionCard(false, this);
			} else {
				getDeckChannel().stopAnimations();
			}
		} else {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				// Animations are stopped before the reset, so a running fade does not move the
				// panel again.
				getDeckChannel().stopAnimationsIfRunning();
				getDeckChannel().primaryPanel.reset2();
			}
		}
	}

	@Override
	public void refresh() {
		// nothing
	}
	
	@Override
	public void reset() {
		// nothing
	}

	@Override
	public void begin() {
	}

	@Override
	public void end() {
        // Deselecting fires itemStateChanged, which calls stopAnimations unless rightHeld is set.
        setSelected(false);
		if (animator != null) {
			animator.removeTarget(this);
		}
	}

	@Override
	public void repeat() {
	}

	@Override
	public void timingEvent(float fraction) {
	}
}
