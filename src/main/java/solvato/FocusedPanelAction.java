package solvato;

final class FocusedPanelAction extends OverridableAction {
	private MainController mixer;

	FocusedPanelAction(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		Deck focusedPanel = mixer.getFocusedSoundPlayerPanel();
		focusedPanel.cue();
	}
}
