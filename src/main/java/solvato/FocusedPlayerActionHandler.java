/*
 * MIDI action that ignores the stroke and its id, and has the sound player panel holding focus
 * load its selected track.
 */
package solvato;

final class FocusedPlayerActionHandler extends OverridableAction {
	private ReloopController mainWindow;

	FocusedPlayerActionHandler(ReloopController mainWindow) {
		this.mainWindow = mainWindow;
	}

	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id){
		// The focused panel is looked up on every call, so the track goes to whichever deck has
		// focus at that moment.
		SoundPlayerPanel selectedPlayer = mainWindow.getFocusedSoundPlayerPanel();
		selectedPlayer.loadSelectedTrack();		
	}
}
