/*
 * Task that toggles the checkbox of the mid-section fading panel when run.
 */
package solvato;

final class FileTreeCloseTask implements Runnable {
	//Runnable
	public final void run() {
		AppContext.getInstance().midSection.fadingPanel.toggleCheckbox();
	}
	
	FileTreeCloseTask(FileTreeCloseAction parent) {
	}
}
