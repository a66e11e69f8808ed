/*
 * A mixer toggle for a player's monitor output, selected by default. Selecting it unmutes the
 * monitor and deselecting mutes it, and the button mode follows the choice. reset saves the
 * selection to system preferences and refresh restores it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;

public final class MonitorToggleButton extends PlayerItemBase {
	public MonitorToggleButton(SoundPlayerPanel deck) {

		super(deck, "mixer,b_mon1", "monitor_onoff");
		addMouseListener(new MonitorToggleMouseListener(this));
		setSelected(true);
		this.loadSkin("mixer,togglebutton", "mon");
	}

	public final void itemStateChanged(ItemEvent e) {
		// The monitor is muted exactly when the item was deselected.
		player.settings.setMuteMonitor(e.getStateChange() == ItemEvent.DESELECTED);
		if (this.isSelected()) {
			this.setButtonMode(1);
		} else {
			this.setButtonMode(2);
		}
	}

	@Override
	public final void reset() {
		SystemPreferences.getInstance().setMixerMonitorOn(player.settings.getPlayerId(), this.isSelected());
	}

	@Override
	public final void refresh() {
		this.setSelected(SystemPreferences.getInstance().getMixerMonitorOn(player.settings.getPlayerId()));
	}
}
