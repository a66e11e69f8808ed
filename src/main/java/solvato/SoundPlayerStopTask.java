/*
 * Task that moves the captured deck's playlist table to its next row, passing false. The table
 * must be a PlaylistTable for the cast to succeed.
 */
package solvato;

final class SoundPlayerStopTask implements Runnable {
	private SoundPlayerPanel soundPlayerPanel;
	
	SoundPlayerStopTask(SoundPlayerStartStopHandler parent, SoundPlayerPanel soundPlayerPanel) {
		this.soundPlayerPanel = soundPlayerPanel;
	}

	//Runnable
	public final void run() {
		((PlaylistTable) soundPlayerPanel.playlist.table).moveToNextRow(false);
	}
}
