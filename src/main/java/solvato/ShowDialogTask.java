package solvato;

final class ShowDialogTask implements Runnable {

	ShowDialogTask(ControlPanel controlPanel) {
		super();
	}
	
	public final void run() {
		DebugConsole.getInstance().setVisible(true);
	}
}
