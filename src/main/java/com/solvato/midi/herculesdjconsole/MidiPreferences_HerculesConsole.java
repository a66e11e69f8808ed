/*
 * Holds the settings for this controller as typed getters and setters over the user preferences
 * node of this package, reached through one lazily created instance. Each getter names its own
 * default, which applies while the key is absent, and each setter writes the key directly. Several
 * key strings match those in the Reloop class, but since the node follows the package, the two
 * classes keep separate values.
 */
package com.solvato.midi.herculesdjconsole;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_HerculesConsole extends UMPreferences {
	private static MidiPreferences_HerculesConsole instance;

	/**
	 * 
	 * @return Singleton Instanz
	 */
	public static synchronized MidiPreferences_HerculesConsole getInstance() {
		// Synchronized so that simultaneous first calls cannot build two instances, each of which
		// would register itself as a listener in the base constructor.
		if (instance == null) {
			instance = new MidiPreferences_HerculesConsole();
		}
		return instance;
	}

	private MidiPreferences_HerculesConsole() {
		init();
	}

	private void init() {
	}

	@Override
	public void preferenceChange(final PreferenceChangeEvent evt) {
	}



	@Override
	protected void createDefaultPreferences() {
		// Only the swap key is written back here; the other keys stay absent, and their getters
		// return their defaults until a setter runs.
		setSwapPitchVolume(isSwapPitchVolume());
	}

	public void setSwapPitchVolume(final boolean mode) {
		prefs.putBoolean("change_pitch_vol_allocation", mode);
	}
	public boolean isSwapPitchVolume() {
		return prefs.getBoolean("change_pitch_vol_allocation", false);
	}
	public int getDirFilesMode () {
		return prefs.getInt("dir_files_mode", 1);
	}
	public int getFocusTable()  {
		return prefs.getInt("focus_table", 3);
	}
	
	public int getJogwheelPitchingOffset() {
		return prefs.getInt("jpo", 5);
	}
	
	public int getJogwheelPitchingSpeedOffset () {
		return prefs.getInt("jpso", 10);
	}

	@Override
	protected int getKeyCount() {
		return 1;
	}
	
	public int getMidiMode() {
		return prefs.getInt("change_midi_mode", 0);
	}

	public int getSampleCueMode() {
		return prefs.getInt("sample_cue_mode", 0);
	}

	public boolean isEqMode() {
		return prefs.getBoolean("change_eq_fx_mode", true);
	}
	public boolean isUseJogwheelPitchingSpeedOffset()  {
		return prefs.getBoolean("ujpso", true);
	}
	public boolean isUseTrackButtonsForSearching() {
		return prefs.getBoolean("use_track_buttons_for_searching", true);
	}
	
	
	public void setDirFilesMode(final int mode) {
		prefs.putInt("dir_files_mode", mode);
	}

	public void setEqMode(final boolean mode) {
		prefs.putBoolean("change_eq_fx_mode", mode);
	}

	public void setFocusTable(final int mode) {
		prefs.putInt("focus_table", mode);
	}

	public void setJogwheelPitchingOffset(final int mode) {
		prefs.putInt("jpo", mode);
	}
	public void setJogwheelPitchingSpeedOffset (final int mode) {
		prefs.putInt("jpso", mode);
	}
	public void setMidiMode(final int mode) {
		prefs.putInt("change_midi_mode", mode);
	}

	public void setSampleCueMode(final int mode) {
		prefs.putInt("sample_cue_mode", mode);
	}

	public void setUseJogwheelPitchingSpeedOffset(final boolean mode) {
		prefs.putBoolean("ujpso", mode);
	}

	public void setUseTrackButtonsForSearching(final boolean mode) {
		prefs.putBoolean("use_track_buttons_for_searching", mode);
	}



}
