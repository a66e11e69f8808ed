/*
 * On/off toggle for the AGC. A selection change switches AudioPlayer's normalizer on or off and
 * records the new state in SystemPreferences, while refresh sets the selection from the stored
 * preference.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;

public final class AgcToggleButton extends PlayerItemBase {
    
    public AgcToggleButton() {
		super("master_effects,equalizer,b_onoff", "meq_onoff_on");
		addMouseListener(new AgcToggleMouseListener(this));
		loadSingleSkin("master_effects/agc/togglebutton[@id='onoff']");
    }

	/**
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
		// State change 1 is ItemEvent.SELECTED, so selecting the button enables the normalizer.
		AudioPlayer.enableNormalizer(e.getStateChange() == 1);
		reset();
	}

	@Override
	public final void reset() {
		SystemPreferences.getInstance().master_setAGCEnabled(isSelected());
	}
	
	@Override
	public final void refresh() {
		setSelected(SystemPreferences.getInstance().master_isAGCEnabled());
	}
}
