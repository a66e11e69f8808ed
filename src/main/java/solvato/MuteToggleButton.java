package solvato;

import java.awt.event.ItemEvent;

public final class MuteToggleButton extends PlayerItemBase {	
	public MuteToggleButton(SoundPlayerPanel deck) {
		super(deck, "mixer,b_mute", "mute_on");
		addMouseListener(new MuteToggleMouseListener(this));
		registerButton("mixer,togglebutton", "mute");
	}

	public final void itemStateChanged(ItemEvent e) {
		player.setMute(e.getStateChange() == ItemEvent.SELECTED);
		if (this.isSelected() == true)
			this.setState(1);
		else
			this.setState(2);
	}
	
	@Override
	public final void reset() {
		mixer.setMixerMuteOn(player.getState(),this.isSelected());
	}

	@Override
	public final void refresh() {
		this.setSelected(mixer.getMixerMuteOn(player.getState()));
	}
}
