/*
 * Makes the debug console visible when run.
 */
package solvato;

final class ShowDialogTask implements Runnable {

	ShowDialogTask(MenuButtonMouseListener listener) {
		super();
	}
	
	public final void run() {
		DebugConsole.getInstance().setVisible(true);
	}
}
