package solvato;

final class NudgeDownRunnable implements Runnable {
	private Deck panel;
	
	NudgeDownRunnable(FocusedNudgeAction owner, Deck panel) {
		this.panel = panel;
	}
	public final void run() {
		((PlaylistTable) panel.playlist.table).moveToPreviousRow(false);
	}
}
