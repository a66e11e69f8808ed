/*
 * Toggles the Radius1000 pitch button mode preference when the stroke's second data byte is above
 * the mixer's jogwheel center: mode 0 becomes 1, and any other mode becomes 0.
 */
package solvato;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;

final class PitchModeToggleAction extends OverridableAction {
	private ActionMapper mixer;

	PitchModeToggleAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		// Values at or below the center leave the preference untouched.
		if (stroke.getData2() > mixer.jogwheelCenter) {
			final int mode = MidiPreferences_AmericanAudio_Radius1000.getInstance().getPitchButtonMode();
			if (mode == 0) {
				MidiPreferences_AmericanAudio_Radius1000.getInstance().setPitchButtonMode(1);
			} else {
				MidiPreferences_AmericanAudio_Radius1000.getInstance().setPitchButtonMode(0);
			}
		}
	}
}
