/*
 * Stores the settings for this controller in the user preferences node of this package through one
 * shared, lazily created instance. Getters fall back to fixed defaults while a key is absent, and
 * setters write through at once. Jog modes are kept per deck, under keys built from the deck
 * number.
 */
package com.solvato.midi.reloop;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_Reloop extends UMPreferences {

	private static MidiPreferences_Reloop instance;

	private void init() {
	}

	private MidiPreferences_Reloop() {
		init();
	}

	public static synchronized MidiPreferences_Reloop getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_Reloop();
		}
		return instance;
	}


	@Override
	protected int getKeyCount() {			
		return 1;
	}
	
	@Override
	protected void createDefaultPreferences() {				
		// Writes the stored swap flag, or false, back so that at least this key is present in the
		// node.
		setSwapPitchVolume(isSwapPitchVolume());
	}

	public boolean isSwapPitchVolume() {
		return prefs.getBoolean("change_pitch_vol_allocation", false);
	}
	
	public void setSwapPitchVolume (final boolean mode) {
		prefs.putBoolean("change_pitch_vol_allocation", mode);
	}
	
	public void setUseTrackButtonsForSearching(final boolean mode) {
		prefs.putBoolean("use_track_buttons_for_searching", mode);
	}

	public boolean isUseTrackButtonsForSearching() {
		return prefs.getBoolean("use_track_buttons_for_searching", true);
	}
	
	public boolean isEqMode() {
		return prefs.getBoolean("change_eq_fx_mode", true);
	}
	
	public void setEqMode(final boolean mode) {
		prefs.putBoolean("change_eq_fx_mode", mode);
	}
	
	
	public int getMidiMode() {
		return prefs.getInt("change_midi_mode", 0);
	}
	
	
	public void setMidiMode(final int mode) {
		prefs.putInt("change_midi_mode", mode);
	}

	
	@Override
	public void preferenceChange(final PreferenceChangeEvent evt) {
	}

	public void setSampleCueMode(final int mode) {
		prefs.putInt("sample_cue_mode", mode);

	}

	public int getSampleCueMode() {
		return prefs.getInt("sample_cue_mode", 0);
	}

	public void setDirFilesMode(final int mode) {
		prefs.putInt("dir_files_mode", mode);
	}

	
	public int getDirFilesMode() {
		return prefs.getInt("dir_files_mode", 1);
	}
	
	public void setFocusTable(final int mode) {
		prefs.putInt("focus_table", mode);
	}
	
	public int getFocusTable() {
		return prefs.getInt("focus_table", 3);
	}

	public void setJogMode (final int deck, final int mode) {
		// The deck number is appended to the key, so deck 2 uses "jogmode.2". Any int is accepted,
		// and a negative deck gives a key such as "jogmode.-1".
		prefs.putInt("jogmode." + deck, mode);
	}
	public int getJogMode (final int deck) {
		// Returns 0 for a deck whose mode was never set.
		return prefs.getInt("jogmode." + deck, 0);
	}
	
	
		
}
