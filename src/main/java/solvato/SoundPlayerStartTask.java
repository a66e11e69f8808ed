/*
 * Task that moves the captured deck's playlist table to its previous row, passing false. The table
 * must be a PlaylistTable for the cast to succeed.
 */
package solvato;

final class SoundPlayerStartTask implements Runnable {
	private SoundPlayerPanel soundPlayerPanel;
	
	SoundPlayerStartTask(SoundPlayerStartStopHandler parent, SoundPlayerPanel soundPlayerPanel) {
		this.soundPlayerPanel = soundPlayerPanel;
	}

	//Runnable
	public final void run() {
		((PlaylistTable) soundPlayerPanel.playlist.table).moveToPreviousRow(false);		
	}
}
