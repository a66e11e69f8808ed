/*
 * Moves the given panel's playlist selection to the previous row, passing false; scheduled by
 * FocusedNudgeAction.
 */
package solvato;

final class NudgeDownRunnable implements Runnable {
	private SoundPlayerPanel panel;
	
	NudgeDownRunnable(FocusedNudgeAction owner, SoundPlayerPanel panel) {
		this.panel = panel;
	}
	public final void run() {
		((PlaylistTable) panel.playlist.table).moveToPreviousRow(false);
	}
}
