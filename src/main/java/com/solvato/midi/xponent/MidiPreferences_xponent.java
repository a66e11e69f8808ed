/*
 * Stores four on/off settings for this controller as booleans in the user preferences node of this
 * package, each false while absent, through one lazily created instance.
 */
package com.solvato.midi.xponent;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_xponent extends UMPreferences {

	private static MidiPreferences_xponent instance;

	private void init() {
	}

	private MidiPreferences_xponent() {
		init();
	}

	public static synchronized MidiPreferences_xponent getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_xponent();
		}
		return instance;
	}


	@Override
	protected int getKeyCount() {			
		// One key is expected, because createDefaultPreferences writes only the crossfader flag.
		return 1;
	}

	@Override
	protected void createDefaultPreferences() {				
		// The other three flags stay unwritten here, so their getters report false until a setter
		// stores a value.
		setDisableCrossfader(isDisableCrossfafer());
	}

	public boolean isUseSyncButtonsForMixerFileArchive () {
		return prefs.getBoolean("use_sync_buttons_for_mixer_filearchive", false);
	}
	public void setUseDirectPlayMode(final boolean mode) {
		prefs.putBoolean("use_direct_play_mode", mode);
	}
	public void setUseSyncButtonsForMixerFileArchive(boolean mode) {
		prefs.putBoolean("use_sync_buttons_for_mixer_filearchive", mode);
	}
	public boolean isUseDirectPlayMode() {
		return prefs.getBoolean("use_direct_play_mode", false);
	}
	public boolean isDisableCrossfafer() {
		return prefs.getBoolean("disable_crossfader", false);
	}
	public void setDisableCrossfader(boolean mode) {
		prefs.putBoolean("disable_crossfader", mode);
	}
	@Override
	public void preferenceChange(PreferenceChangeEvent arg0) {
	}
	public boolean isUseAlwaysPitchModeForJogwheels() {
		return prefs.getBoolean("use_pitchmode_for_jogwheels", false);
	}

	
	public void setUseAlwaysPitchModeForJogwheels(boolean mode) {
		prefs.putBoolean("use_pitchmode_for_jogwheels", mode);
	}
	
}
