/*
 * Calls cycleMode on the middle section's fading panel; scheduled by ShowDialogAction2.
 */
package solvato;

final class ShowDialogRunnable implements Runnable {
	ShowDialogRunnable(ShowDialogAction2 owner) {
	}
	public final void run() {
		AppContext.getInstance().midSection.fadingPanel.cycleMode();
	}
}
