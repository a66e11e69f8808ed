package solvato;

import java.awt.event.ItemEvent;

public final class EqKillButton extends PlayerItemBase {

	private int eqBand;
	
	public EqKillButton(int eqBand, SoundPlayerPanel deck) {
		super(deck, "mixer,b_eqkill", "");
		this.eqBand = eqBand;
		addMouseListener(new EqKillMouseListener(this));
		switch (eqBand) {
		case 0:
			skinKey = "p" + deck.player.getState() + "_" + "eq_low_kill_on";
			bindSkin("mixer,togglebutton", "eq_low_kill");
			break;
		case 1:
			skinKey = "p" + deck.player.getState() + "_" + "eq_mid_kill_on";
			bindSkin("mixer,togglebutton", "eq_mid_kill");

			break;
		case 2:
			skinKey = "p" + deck.player.getState() + "_" + "eq_high_kill_on";
			bindSkin("mixer,togglebutton", "eq_high_kill");
			break;
		}
	}
	
    public void itemStateChanged(ItemEvent e) {
		boolean selected = e.getStateChange() == ItemEvent.SELECTED;
		switch (eqBand) {
		case 0:
			audioPlayer.setBassKilled(selected);
			break;
		case 1:
			audioPlayer.setMidKilled(selected);
			break;
		case 2:
			audioPlayer.setTrebleKilled(selected);
			break;
		}
		if (isSelected()) {
			setSkinState(1);
		} else {
			setSkinState(2);
		}
    }
    
    /** 
     * Turns the button off and reset the 
     * player state. 
     */
    public void turnOff() {
		switch (eqBand) {
		case 0:
			audioPlayer.setBassKilled(false);
			break;
		case 1:
			audioPlayer.setMidKilled(false);
			break;
		case 2:
			audioPlayer.setTrebleKilled(false);
			break;
		}
    	setSelected(false);
    }
}
