package solvato;

final class JogWheelAction2 extends OverridableAction {
  private ActionMapper mixer;

  JogWheelAction2(ActionMapper mixer) {
    this.mixer = mixer;
  }

  @Override
  public final void actionPerformed(MidiStroke midiEvent, int player) {
	  // State is read on every event, so pausing mid-scratch sends the next tick to frame search.
	  SoundPlayerPanel panel = mixer.getSoundPlayerPanelByPlayerID(player);
		// pitch bending only while the sound is playing and not paused
		if ((! panel.settings.isPlaying()) || panel.settings.isPaused()) {
			// scratch for frame search
			mixer.jogwheelForFrameSearching(player, midiEvent);
		}
		else {
			// scratch for pitch bending
			mixer.jogwheelForPitching(player, midiEvent);
		}
	}
}
