package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;

/**
 * A sound player's option for continous or tracks play.
 * 
 */
final class TracksModeCheckBox extends PlayerItemBase {
	/** The player whose toggle state is stored as tracks mode, when the check box changes it's state. */
	private SoundPlayerPanel player2;

	/**
	 * Create a new tracks mode check box.
	 * 
	 * @param player2 The player whose toggle state is stored as tracks mode.
	 * @param player1 The player this check box belongs to.
	 * @param imageKey The image key of the check box.
	 * @param iconName The zoom icon image key.
	 */
	TracksModeCheckBox(SoundPlayerPanel player2, SoundPlayerPanel player1, String imageKey, String iconName) {
		// imageKey becomes the localization id and iconName the skin element, prefixed with
		// player1's id.
		super(player1, imageKey, iconName);
		this.player2 = player2;
	}

	/**
	 * An event fired when the tracks mode checkbox is toggled.
	 * 
	 * @param e The item event corresponding to state change.
	 */
	public final void itemStateChanged(ItemEvent e) {
		// While feature 6 is available the check box changes neither the player nor the
		// preference.
		if (AudioPlayer.isFeatureAvailable(6)) return;
		super.player.autoAdvance = e.getStateChange() == ItemEvent.SELECTED;
		// Stores player2's toggle state, not this box's, under this box's device id, which is
		// player1's settings.
		SystemPreferences.getInstance().sp_setTracksModeOn(device.getPlayerId(), player2.singleTracksToggle.isSelected());
	}

	/**
	 * Always show the player options, except in waitlist mode.
	 */
	public final void updateUI() {
		super.updateUI();
		if (SystemPreferences.getInstance().isWaitListMode()) {
			setVisible(false);
		} else {
			// Outside waitlist mode the visibility stays as it was.
			setVisible(isVisible());
		}
	}
}
