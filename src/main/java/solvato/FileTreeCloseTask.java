package solvato;

final class FileTreeCloseTask implements Runnable {
	//Runnable
	public final void run() {
		AppContext.getInstance().mainView.fadingContainer.performClose();
	}
	
	FileTreeCloseTask(FileTreeCloseAction parent) {
	}
}
