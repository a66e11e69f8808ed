/*
 * Toggle button that kills or restores one EQ band on the player device; the band index chooses
 * both the skin and the device call.
 */
package solvato;

import java.awt.event.ItemEvent;

public final class EqKillButton extends PlayerItemBase {

	private int eqBand;
	
	public EqKillButton(int eqBand, SoundPlayerPanel deck) {
		super(deck, "mixer,b_eqkill", "");
		this.eqBand = eqBand;
		addMouseListener(new EqKillMouseListener(this));
		// 0 is low, 1 is mid and 2 is high; any other index loads no skin here and makes every
		// device switch do nothing.
		switch (eqBand) {
		case 0:
			skinKey = "p" + deck.settings.getPlayerId() + "_" + "eq_low_kill_on";
			loadSkin("mixer,togglebutton", "eq_low_kill");
			break;
		case 1:
			skinKey = "p" + deck.settings.getPlayerId() + "_" + "eq_mid_kill_on";
			loadSkin("mixer,togglebutton", "eq_mid_kill");

			break;
		case 2:
			skinKey = "p" + deck.settings.getPlayerId() + "_" + "eq_high_kill_on";
			loadSkin("mixer,togglebutton", "eq_high_kill");
			break;
		}
	}
	
    public void itemStateChanged(ItemEvent e) {
		boolean selected = e.getStateChange() == ItemEvent.SELECTED;
		switch (eqBand) {
		case 0:
			// Each band's kill state follows the button's selection.
			device.setBassKilled(selected);
			break;
		case 1:
			device.setMidKilled(selected);
			break;
		case 2:
			device.setTrebleKilled(selected);
			break;
		}
		// Mode 1 when selected, 2 otherwise.
		if (isSelected()) {
			setButtonMode(1);
		} else {
			setButtonMode(2);
		}
    }
    
    /** 
     * Turns the button off and reset the 
     * player state. 
     */
    public void resetState() {
		switch (eqBand) {
		case 0:
			// The band is restored directly, because deselecting an already-off button fires no
			// item event.
			device.setBassKilled(false);
			break;
		case 1:
			device.setMidKilled(false);
			break;
		case 2:
			device.setTrebleKilled(false);
			break;
		}
    	setSelected(false);
    }
}
