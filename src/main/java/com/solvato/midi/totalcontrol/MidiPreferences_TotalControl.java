/*
 * Keeps two settings for this controller, a pitch button mode and a crossfader disable flag, in
 * the user preferences node of this package through one lazily created instance.
 */
package com.solvato.midi.totalcontrol;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_TotalControl extends UMPreferences {
	
	private static MidiPreferences_TotalControl instance;

	private void init() {
	}

	/**
	 * Singleton, keine Instanziierung von außen
	 */
	private MidiPreferences_TotalControl() {
		init();
	}


	/**
	 * Singleton Implementierung
	 * @return Singleton Instanz
	 */
	public static synchronized MidiPreferences_TotalControl getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_TotalControl();
		}
		return instance;

	}
	
	@Override
	protected int getKeyCount() {
		// Matches the two keys that createDefaultPreferences writes. The base constructor compares
		// this count with the keys it finds and only logs a difference.
		return 2;
	}

	@Override
	protected void createDefaultPreferences() {
		// Each value is read with its default (0 and false) and written back, so both keys exist
		// afterwards.
		setPitchButtonMode(getPitchButtonMode());
		setDisableCrossfader(isDisableCrossfafer());
		
	}

	@Override
	public void preferenceChange(final PreferenceChangeEvent evt) {
	}

	/**
	 * Eingabe des Verhalten der Pitch-Decks
	 */
	public int getPitchButtonMode() {
		return prefs.getInt("pitch_button_mode", 0);
	}
	public boolean isDisableCrossfafer() {
		return prefs.getBoolean("disable_crossfader", false);
	}
	
	public void setDisableCrossfader(final boolean mode) {
		prefs.putBoolean("disable_crossfader", mode);
	}
	/**
	 * Setzt das Verhalten der Pitch-Decks
	 */
	public void setPitchButtonMode(final int mode) {
		prefs.putInt("pitch_button_mode", mode);
	}


}
