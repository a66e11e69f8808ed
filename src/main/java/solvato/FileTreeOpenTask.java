package solvato;

final class FileTreeOpenTask implements Runnable {
	//Runnable
	public final void run() {
		AppContext.getInstance().mainView.fadingContainer.performOpen();
	}
	
	FileTreeOpenTask(FileTreeOpenAction parent) {
	}
}
