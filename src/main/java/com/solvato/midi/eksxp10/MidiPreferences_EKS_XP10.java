/*
 * Keeps one preference for this controller, a jogwheel pitch offset stored as a double in the user
 * preferences node of this package, behind one lazily created instance.
 */
package com.solvato.midi.eksxp10;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_EKS_XP10 extends UMPreferences {

	private static MidiPreferences_EKS_XP10 instance;

	private void init() {
	}

	private MidiPreferences_EKS_XP10() {
		init();
	}

	public static synchronized MidiPreferences_EKS_XP10 getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_EKS_XP10();
		}
		return instance;
	}


	@Override
	protected int getKeyCount() {			
		return 1;
	}
	
	@Override
	protected void createDefaultPreferences() {				
		// Reads the stored offset, or 2 when the key is absent, and writes it back so the key
		// exists in the node afterwards.
		setJoghweelPitchOffset(getJogwheelPitchOffset());
	}


	public double getJogwheelPitchOffset() {
		return prefs.getDouble("jogwheel.pitchoffset", 2);
	}
	public void setJoghweelPitchOffset(double offset) {
		prefs.putDouble("jogwheel.pitchoffset", offset);
	}

	
	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}
	
}
