/*
 * Toggle button that switches the player's cutoff filter on or off, passing the cutoff knob's
 * scaled value, and sets the button mode to match.
 */
package solvato;

import java.awt.event.ItemEvent;

public final class CutoffToggleButton extends PlayerItemBase {

	private EffectsSection filterParams;
	
	public CutoffToggleButton(SoundPlayerPanel deck, EffectsSection filterParams) {
		super(deck, "mixer,b_cutoff_on_off", "");
		this.filterParams = filterParams;
		addMouseListener(new EqKillMouseListener(this));
		skinKey = "p" + deck.settings.getPlayerId() + "_" + "cutoff_on";
		loadSkin("mixer,togglebutton", "cutoff_on_off");
	}
	
    public void itemStateChanged(ItemEvent e) {
		boolean on = e.getStateChange() == ItemEvent.SELECTED;
		// The current knob value is sent with every toggle, including turning the filter off.
		device.setFilter(on, filterParams.getCutoffKnob().getScaledValue());
		// Mode 1 when selected, 2 otherwise.
		if (isSelected()) {
			setButtonMode(1);
		} else {
			setButtonMode(2);
		}
    }
    
    /** 
     * Turns the button off, this will trigger the listener 
     * and the state of the filter is also reset. 
     */
    public void resetState() {
    	// The filter is switched off directly, because setSelected(false) fires no item event when
    	// the button is already off.
    	device.setFilter(false, filterParams.getCutoffKnob().getScaledValue());
    	setSelected(false);
    }
}
