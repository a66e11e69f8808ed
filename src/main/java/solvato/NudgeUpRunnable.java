package solvato;

final class NudgeUpRunnable implements Runnable {
	private Deck panel;
	
	NudgeUpRunnable(FocusedNudgeAction owner, Deck panel) {
		this.panel = panel;
	}
	public final void run() {
		((PlaylistTable) panel.playlist.table).moveToNextRow(false);
	}
}
