/*
 * Task that makes the mid-section fading panel click its next song.
 */
package solvato;

final class FileTreeOpenTask implements Runnable {
	//Runnable
	public final void run() {
		AppContext.getInstance().midSection.fadingPanel.clickNextSong();
	}
	
	FileTreeOpenTask(FileTreeOpenAction parent) {
	}
}
