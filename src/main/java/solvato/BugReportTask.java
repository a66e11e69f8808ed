/*
 * Runnable that sends a bug report off the calling thread. It shows a wait cursor on the main
 * window during ErrorLogStream.sendBugReport, restores the default cursor, and then shows a
 * localized success or failure message.
 */
package solvato;

import java.awt.Cursor;

/**
 * Sendet den Fehlerbericht in einem eigenen Thread
 * und zeigt anschließend das Ergebnis an.
 */
final class BugReportTask implements Runnable {

	private String pidFile;
	private String errorText;
	private String logText;
	
	BugReportTask(ErrorLogStream els, String pidFile, String errorText, String logText) {
		this.pidFile = pidFile;
		this.errorText = errorText;
		this.logText = logText;
	}

	public final void run() {
		MainWindow.getInstance().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// sendBugReport catches its own I/O errors and returns false, so a failed send still
		// reaches the cursor reset below.
		boolean sendstatus = ErrorLogStream.sendBugReport(pidFile, errorText, logText);
		MainWindow.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		String title;
		String message;
		
		if (sendstatus){
			title = Localizer.getInstance().getString("debug,debugdialogSucc,title");
			message = Localizer.getInstance().getString("debug,debugdialogSucc,message");
			MessageDialogs.showMessageDialog(MainWindow.getInstance(), message, title, MessageDialogs.INFORMATION_MESSAGE);
		}else{
			title = Localizer.getInstance().getString("debug,debugdialogNotSucc,title");
			message = Localizer.getInstance().getString("debug,debugdialogNotSucc,message");
			// Both outcomes use the information message type; only the localized texts differ.
			MessageDialogs.showMessageDialog(MainWindow.getInstance(), message, title,  MessageDialogs.INFORMATION_MESSAGE);
		}
	}

}
