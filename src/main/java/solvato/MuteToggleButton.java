/*
 * A mixer toggle that mutes a player while selected, using button mode 1 when selected and 2
 * otherwise. reset stores the selection in system preferences for this player, and refresh reads
 * it back into the button.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;

public final class MuteToggleButton extends PlayerItemBase {	
	public MuteToggleButton(SoundPlayerPanel deck) {
		super(deck, "mixer,b_mute", "mute_on");
		addMouseListener(new MuteToggleMouseListener(this));
		loadSkin("mixer,togglebutton", "mute");
	}

	public final void itemStateChanged(ItemEvent e) {
		// Mute follows the selection directly, the opposite sense to the monitor toggle.
		player.settings.setMute(e.getStateChange() == ItemEvent.SELECTED);
		if (this.isSelected() == true)
			this.setButtonMode(1);
		else
			this.setButtonMode(2);
	}
	
	@Override
	public final void reset() {
		SystemPreferences.getInstance().setMixerMuteOn(player.settings.getPlayerId(),this.isSelected());
	}

	@Override
	public final void refresh() {
		this.setSelected(SystemPreferences.getInstance().getMixerMuteOn(player.settings.getPlayerId()));
	}
}
