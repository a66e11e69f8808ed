/*
 * Moves the given panel's playlist selection to the next row, passing false; scheduled by
 * FocusedNudgeAction.
 */
package solvato;

final class NudgeUpRunnable implements Runnable {
	private SoundPlayerPanel panel;
	
	NudgeUpRunnable(FocusedNudgeAction owner, SoundPlayerPanel panel) {
		this.panel = panel;
	}
	public final void run() {
		((PlaylistTable) panel.playlist.table).moveToNextRow(false);
	}
}
