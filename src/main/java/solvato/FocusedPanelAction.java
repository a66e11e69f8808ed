/*
 * Clicks the cue button of the sound player panel that has focus, on every message whatever its
 * data.
 */
package solvato;

final class FocusedPanelAction extends OverridableAction {
	private MainController mixer;

	FocusedPanelAction(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		SoundPlayerPanel focusedPanel = mixer.getFocusedSoundPlayerPanel();
		// doClick(0) fires the button's listeners with no press delay.
		focusedPanel.cueButton.doClick(0);
	}
}
