package solvato;

import java.awt.event.ItemEvent;

public final class CutoffToggleButton extends PlayerItemBase {

	private EffectsSection filterParams;
	
	public CutoffToggleButton(SoundPlayerPanel deck, EffectsSection filterParams) {
		super(deck, "mixer,b_cutoff_on_off", "");
		this.filterParams = filterParams;
		addMouseListener(new CutoffMouseListener(this));
		skinKey = "p" + deck.player.getState() + "_" + "cutoff_on";
		bindSkin("mixer,togglebutton", "cutoff_on_off");
	}
	
    public void itemStateChanged(ItemEvent e) {
		boolean on = e.getStateChange() == ItemEvent.SELECTED;
		audioPlayer.setFilter(on, filterParams.getFilter().getIndex());
		if (isSelected()) {
			setSkinState(1);
		} else {
			setSkinState(2);
		}
    }
    
    /** 
     * Turns the button off, this will trigger the listener 
     * and the state of the filter is also reset. 
     */
    public void turnOff() {
    	audioPlayer.setFilter(false, filterParams.getFilter().getIndex());
    	setSelected(false);
    }
}
