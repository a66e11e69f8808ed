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
		boolean sendstatus = ErrorLogStream.sendBugReport(pidFile, errorText, logText);
		MainWindow.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		String title;
		String message;
		
		if (sendstatus){
			title = Translator.getInstance().getTextByPath("debug,debugdialogSucc,title");
			message = Translator.getInstance().getTextByPath("debug,debugdialogSucc,message");
			Dialogs.showMessageDialog(MainWindow.getInstance(), message, title, Dialogs.INFORMATION_MESSAGE);
		}else{
			title = Translator.getInstance().getTextByPath("debug,debugdialogNotSucc,title");
			message = Translator.getInstance().getTextByPath("debug,debugdialogNotSucc,message");
			Dialogs.showMessageDialog(MainWindow.getInstance(), message, title,  Dialogs.INFORMATION_MESSAGE);
		}
	}

}
