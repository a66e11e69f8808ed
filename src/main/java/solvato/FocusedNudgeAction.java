package solvato;

import javax.swing.SwingUtilities;

// This class moves the selection in the focused deck's playlist to the next/previous row
final class FocusedNudgeAction extends OverridableAction {
	private MainController mixer;

	FocusedNudgeAction(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		int dataValue2 = midiEvent.getData2();
		SoundPlayerPanel focusedPanel = mixer.getFocusedSoundPlayerPanel();
		// Above 64 selects the next row, below 64 the previous one, and 64 does nothing; table
		// changes are deferred to the Swing event thread.
		if (dataValue2 > 64) {
			SwingUtilities.invokeLater(new NudgeUpRunnable(this, focusedPanel));
		}
		if (dataValue2 < 64) {
			SwingUtilities.invokeLater(new NudgeDownRunnable(this, focusedPanel));
		}
	}
}
